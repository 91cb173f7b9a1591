/*
 * Names the design's color tokens as enum entries, grouped by nested objects that mirror a
 * category path: Border, Fill and Text, plus Shadow directly under ColorTokens. Every enum
 * implements ColorToken, so callers can take any entry through that interface and read two
 * strings. The first, rawValue, repeats the entry's own name in each entry here. The second,
 * namespace, is the dotted path of the enclosing object and enum. The entries carry no color
 * values, only these identifiers, so something outside them has to map each pair to an actual
 * color.
 */
package com.galsavik.figma.tokens.android.tokens

/**
 * Type-safe color tokens. Each nested namespace exposes an enum whose entries
 * carry their [ColorToken.rawValue] and [ColorToken.namespace].
 */
@Suppress("unused", "MagicNumber")
public object ColorTokens {
    /**
     * Groups stroke colors by component; its namespaces all start with "Border.", which keeps them
     * apart from same-named Fill enums such as Button, Input and Switch.
     */
    public object Border {
        /**
         * secondary also exists in Fill.Button, so code keyed on rawValue alone would merge the
         * two; the namespace string "Border.Button" is what separates them.
         */
        public enum class Button(override val rawValue: String, override val namespace: String) : ColorToken {
            /**
             * Button, secondary
             */
            secondary("secondary", "Border.Button"),
        }

        /**
         * Entries are declared alphabetically, so ordinal and entries order follow the names, not
         * any visual meaning.
         */
        public enum class Common(override val rawValue: String, override val namespace: String) : ColorToken {
            /**
             * Common, dark mode only
             */
            darkModeOnly("darkModeOnly", "Border.Common"),

            /**
             * Common, default
             */
            defaultValue("defaultValue", "Border.Common"),

            /**
             * Common, selected
             */
            selected("selected", "Border.Common"),
        }

        /**
         * Only an error entry exists here, while Fill.Input also has defaultValue and disabled, so
         * an input's border and fill cannot be looked up with the same set of names.
         */
        public enum class Input(override val rawValue: String, override val namespace: String) : ColorToken {
            /**
             * Input, error
             */
            error("error", "Border.Input"),
        }

        /**
         * Shares the rawValue mediumEmphasis with Fill.Switch and Text.Common; only the namespace
         * tells the three apart.
         */
        public enum class Switch(override val rawValue: String, override val namespace: String) : ColorToken {
            /**
             * Switch, medium emphasis
             */
            mediumEmphasis("mediumEmphasis", "Border.Switch"),
        }
    }

    /**
     * Holds background colors per component; each nested enum's namespace is "Fill." followed by
     * the enum's name.
     */
    public object Fill {
        /**
         * Declared out of alphabetical order (brandGold comes last), so ordinal here reflects
         * declaration position only.
         */
        public enum class Badge(override val rawValue: String, override val namespace: String) : ColorToken {
            /**
             * Badge, gray
             */
            gray("gray", "Fill.Badge"),

            /**
             * Badge, green
             */
            green("green", "Fill.Badge"),

            /**
             * Badge, brand gold
             */
            brandGold("brandGold", "Fill.Badge"),
        }

        /**
         * destructivePressed and destructivePressed1 are separate entries with different rawValue
         * strings, so each resolves independently even though their doc comments match.
         */
        public enum class Button(override val rawValue: String, override val namespace: String) : ColorToken {
            /**
             * Button, default pressed
             */
            defaultPressed("defaultPressed", "Fill.Button"),

            /**
             * Button, destructive
             */
            destructive("destructive", "Fill.Button"),

            /**
             * Button, destructive pressed
             */
            destructivePressed("destructivePressed", "Fill.Button"),

            /**
             * Button, destructive pressed
             */
            destructivePressed1("destructivePressed1", "Fill.Button"),

            /**
             * Button, disabled
             */
            disabled("disabled", "Fill.Button"),

            /**
             * Button, primary
             */
            primary("primary", "Fill.Button"),

            /**
             * Button, primary pressed
             */
            primaryPressed("primaryPressed", "Fill.Button"),

            /**
             * Button, secondary
             */
            secondary("secondary", "Fill.Button"),

            /**
             * Button, secondary pressed
             */
            secondaryPressed("secondaryPressed", "Fill.Button"),
        }

        /**
         * The namespace is written "Fill.ButtonGroup" in camel case, exactly like the enum name,
         * so the path keeps the Kotlin spelling.
         */
        public enum class ButtonGroup(override val rawValue: String, override val namespace: String) : ColorToken {
            /**
             * Group of buttons
             */
            underlay("underlay", "Fill.ButtonGroup"),
        }

        /**
         * brandGold and underlay also appear in Fill.Badge and Fill.ButtonGroup; with namespace
         * "Fill.Constant", each is still a distinct token.
         */
        public enum class Constant(override val rawValue: String, override val namespace: String) : ColorToken {
            /**
             * Fill, constant gold
             */
            brandGold("brandGold", "Fill.Constant"),

            /**
             * Fill, constant dark
             */
            dark("dark", "Fill.Constant"),

            /**
             * Fill, constant light
             */
            light("light", "Fill.Constant"),

            /**
             * Fill, constant underlay
             */
            underlay("underlay", "Fill.Constant"),
        }

        /**
         * loyalty1 and loyalty2 are separate tokens, so a gradient needs both resolved; their
         * order here matches the layer numbers in their comments.
         */
        public enum class Gradient(override val rawValue: String, override val namespace: String) : ColorToken {
            /**
             * Gradient layer 1, loyalty
             */
            loyalty1("loyalty1", "Fill.Gradient"),

            /**
             * Gradient layer 2, loyalty
             */
            loyalty2("loyalty2", "Fill.Gradient"),
        }

        /**
         * defaultValue is used here, and in other enums, as the rawValue for the default state;
         * the string is literally "defaultValue", not "default".
         */
        public enum class Input(override val rawValue: String, override val namespace: String) : ColorToken {
            /**
             * Input default
             */
            defaultValue("defaultValue", "Fill.Input"),

            /**
             * Input disabled
             */
            disabled("disabled", "Fill.Input"),

            /**
             * Input error
             */
            error("error", "Fill.Input"),
        }

        /**
         * Pairs with Fill.Surface, which reuses the rawValues bottomLayer and topLayer under a
         * different namespace.
         */
        public enum class ProgressBar(override val rawValue: String, override val namespace: String) : ColorToken {
            /**
             * Progress bar, bottom layer
             */
            bottomLayer("bottomLayer", "Fill.ProgressBar"),

            /**
             * Progress bar, top layer
             */
            topLayer("topLayer", "Fill.ProgressBar"),
        }

        /**
         * This is a one-entry enum, so entries for it always has size one.
         */
        public enum class Snackbar(override val rawValue: String, override val namespace: String) : ColorToken {
            /**
             * Snackbar default
             */
            defaultValue("defaultValue", "Fill.Snackbar"),
        }

        /**
         * Alphabetical declaration puts interactiveLayer before mainLayer, so ordinal cannot be
         * used as a stacking order, for example bottom=0, interactive=1, main=2, top=3.
         */
        public enum class Surface(override val rawValue: String, override val namespace: String) : ColorToken {
            /**
             * Bottom layer.
             */
            bottomLayer("bottomLayer", "Fill.Surface"),

            /**
             * Interactive layer.
             */
            interactiveLayer("interactiveLayer", "Fill.Surface"),

            /**
             * Main layer.
             */
            mainLayer("mainLayer", "Fill.Surface"),

            /**
             * Top layer.
             */
            topLayer("topLayer", "Fill.Surface"),
        }

        /**
         * This is the only Switch fill enum; Border.Switch has just mediumEmphasis, so
         * highEmphasis, lowEmphasis and inverse exist only as fills.
         */
        public enum class Switch(override val rawValue: String, override val namespace: String) : ColorToken {
            /**
             * Switch, high emphasis
             */
            highEmphasis("highEmphasis", "Fill.Switch"),

            /**
             * Switch, inverse
             */
            inverse("inverse", "Fill.Switch"),

            /**
             * Switch, low emphasis
             */
            lowEmphasis("lowEmphasis", "Fill.Switch"),

            /**
             * Switch, medium emphasis
             */
            mediumEmphasis("mediumEmphasis", "Fill.Switch"),
        }

        /**
         * The namespace "Fill.TabBar" follows the same "Fill." plus enum-name pattern as its
         * siblings.
         */
        public enum class TabBar(override val rawValue: String, override val namespace: String) : ColorToken {
            /**
             * Tab Bar default
             */
            defaultValue("defaultValue", "Fill.TabBar"),
        }
    }

    /**
     * Unlike the other enums, this sits directly in ColorTokens, so its namespace has the single
     * segment "Shadow" with no dot.
     */
    public enum class Shadow(override val rawValue: String, override val namespace: String) : ColorToken {
        /**
         * Shadow, default
         */
        defaultValue("defaultValue", "Shadow"),
    }

    /**
     * Holds foreground text colors; each nested enum's namespace starts with "Text.".
     */
    public object Text {
        /**
         * It has seven entries, declared alphabetically; highEmphasis and mediumEmphasis reappear
         * in Text.Inverse, separated only by namespace.
         */
        public enum class Common(override val rawValue: String, override val namespace: String) : ColorToken {
            /**
             * Disabled text
             */
            disabled("disabled", "Text.Common"),

            /**
             * Error state
             */
            error("error", "Text.Common"),

            /**
             * Text, common green
             */
            europeanGreen("europeanGreen", "Text.Common"),

            /**
             * High emphasis text.
             */
            highEmphasis("highEmphasis", "Text.Common"),

            /**
             * Medium emphasis text.
             */
            mediumEmphasis("mediumEmphasis", "Text.Common"),

            /**
             * Success text
             */
            success("success", "Text.Common"),

            /**
             * Warning text
             */
            warning("warning", "Text.Common"),
        }

        /**
         * dark and light mirror Fill.Constant's dark and light, but under namespace
         * "Text.Constant", so they are distinct tokens.
         */
        public enum class Constant(override val rawValue: String, override val namespace: String) : ColorToken {
            /**
             * Text, constant dark
             */
            dark("dark", "Text.Constant"),

            /**
             * Text, constant light
             */
            light("light", "Text.Constant"),
        }

        /**
         * The entries match Text.Common's emphasis names, so switching a text between normal and
         * inverse only changes the enum, not the rawValue.
         */
        public enum class Inverse(override val rawValue: String, override val namespace: String) : ColorToken {
            /**
             * Inverse, high emphasis
             */
            highEmphasis("highEmphasis", "Text.Inverse"),

            /**
             * Inverse, medium emphasis
             */
            mediumEmphasis("mediumEmphasis", "Text.Inverse"),
        }

        /**
         * This is the last namespace, "Text.Link"; a new enum added anywhere must pass its own
         * dotted path as namespace and its entry name as rawValue to match the pattern every entry
         * above follows.
         */
        public enum class Link(override val rawValue: String, override val namespace: String) : ColorToken {
            /**
             * Link default
             */
            defaultValue("defaultValue", "Text.Link"),
        }
    }
}
