package com.ralnotra.gmal.design_assets

class Assets {
       /**
         * Assets of the il_sq_puzzle.
         */
       interface IlllusrationsPuzzles : Asset {


        /**
         * Illustration in puzzle on square background
         */
        data object IlSqPuzzle1 : IlllusrationsPuzzles {
            /**
             * This string repeats the drawable's resource name. Renaming il_sq_puzzle_1 means
             * changing this string and resourceId together.
             */
            override val name: String
                get() = "il_sq_puzzle_1"

            /**
             * R.drawable ids are generated at build time and can differ between builds, so this
             * Int only holds within the running build.
             */
            override val resourceId: Int = R.drawable.il_sq_puzzle_1
        }


        /**
         * Illustration in puzzle on square background
         */
        data object IlSqPuzzle2 : IlllusrationsPuzzles {
            override val name: String
                get() = "il_sq_puzzle_2"

            override val resourceId: Int = R.drawable.il_sq_puzzle_2
        }


        /**
         * Illustration in puzzle on square background
         */
        data object IlSqPuzzle3 : IlllusrationsPuzzles {
            override val name: String
                get() = "il_sq_puzzle_3"

            override val resourceId: Int = R.drawable.il_sq_puzzle_3
        }


        /**
         * Illustration in puzzle on square background
         */
        data object IlSqPuzzle4 : IlllusrationsPuzzles {
            override val name: String
                get() = "il_sq_puzzle_4"

            override val resourceId: Int = R.drawable.il_sq_puzzle_4
        }
    }
}
