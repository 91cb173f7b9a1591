/*
 * Builds a fixed set of Compose lambda objects and two grid items that pass literal string tables
 * to gridLayout. Each field wraps an imported block object in composableLambdaInstance, giving it
 * its own integer key and tracked set to false. The result is then cast to one of four composable
 * shapes: no arguments, a LazyItemScope receiver with an Int, a LazyItemScope receiver alone, or
 * one nested Pair of four strings. The fields are vals of a Kotlin object, so all of them are
 * created in declaration order the first time the object is touched, and calling either grid item
 * therefore builds every instance. flagGridItem and wideWelcomeMarketGridItem each pass a list, a
 * column count of 3 and one Pair-taking field to gridLayout, and both must run inside a
 * composition under a LazyItemScope receiver.
 */
package com.ralnotra.gmal.design_assets.showcase

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.GridCellLambdas
import com.GroupItemLambdas
import com.IconItemLambdas
import com.IndexedItemLambdas
import com.IndexedRowLambdas
import com.ScreenContentLambdas
import com.SectionItemLambdas

/**
 * Composable lambda instances shared by the icon showcase screen, keyed by their composition keys.
 */
object `ComposableSingletons$IconShowcaseViewKt` {
    /**
     * The key passed here is the number in the field name, with the underscore after the dollar
     * sign read as a minus sign, so `lambda$_1718596555` carries -1718596555. This instance takes
     * no receiver and no arguments.
     */
    internal val `lambda$_1718596555` =
        composableLambdaInstance(-1718596555, false, ScreenContentLambdas(10)) as @Composable () -> Unit
    /**
     * This is the second no-argument instance, also built on a ScreenContentLambdas block, with 12
     * instead of 10. The cast alone fixes its shape, so invoking it needs nothing but an enclosing
     * composition.
     */
    internal val `lambda$_297611371` =
        composableLambdaInstance(-297611371, false, ScreenContentLambdas(12)) as @Composable () -> Unit
    /**
     * This field starts a long run that repeats an Int-indexed field, a Pair-taking field and a
     * receiver-only field, in that order. This shape matches the itemContent of
     * LazyListScope.items(count), which receives a LazyItemScope and an index.
     */
    internal val `lambda$_1936453309` =
        composableLambdaInstance(-1936453309, false, IndexedRowLambdas(22)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This instance takes one nested Pair of four strings, the same element type the two grid
     * functions below hand to gridLayout. The Pair type arguments are erased at runtime, so the
     * cast does not check them.
     */
    internal val `lambda$_2138806615` =
        composableLambdaInstance(-2138806615, false, GridCellLambdas(21)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only shape matches the content lambda of LazyListScope.item and is built from
     * SectionItemLambdas(4). With tracked false, the instance does not record the scopes that
     * invoke it for later invalidation. The field is a val assigned once.
     */
    internal val `lambda$666134479` =
        composableLambdaInstance(666134479, false, SectionItemLambdas(4)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance sits on an IndexedItemLambdas block, and its key -1395850004
     * follows from the underscore in its name. Any caller must supply both the LazyItemScope
     * receiver and the Int.
     */
    internal val `lambda$_1395850004` =
        composableLambdaInstance(-1395850004, false, IndexedItemLambdas(8)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * SectionItemLambdas appears under more than one shape: receiver-only in the field two above
     * and Pair-taking here. The block's class alone therefore does not decide how a field may be
     * called; the cast does.
     */
    internal val `lambda$1711118546` =
        composableLambdaInstance(1711118546, false, SectionItemLambdas(22)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps IconItemLambdas(0). Its key 20047992 has no underscore in
     * the name, so it stays positive.
     */
    internal val `lambda$20047992` =
        composableLambdaInstance(20047992, false, IconItemLambdas(0)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(21). A block whose parameters did not
     * fit the declared shape would fail only when the lambda is invoked, not when this cast runs.
     */
    internal val `lambda$_2054916085` =
        composableLambdaInstance(-2054916085, false, IndexedItemLambdas(21)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps IconItemLambdas(17). Like the other fields of the object, it
     * is created in the object's initializer, in declaration order, the first time any member is
     * accessed.
     */
    internal val `lambda$1052052465` =
        composableLambdaInstance(1052052465, false, IconItemLambdas(17)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps SectionItemLambdas(15) under key -639018089. Reading the
     * field always returns the same object, because the val is set once during initialization.
     */
    internal val `lambda$_639018089` =
        composableLambdaInstance(-639018089, false, SectionItemLambdas(15)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance has the positive key 1580985130 and wraps IndexedItemLambdas(29).
     * Callers pass the LazyItemScope as the receiver and the Int as the only explicit argument.
     */
    internal val `lambda$1580985130` =
        composableLambdaInstance(1580985130, false, IndexedItemLambdas(29)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GroupItemLambdas(2). Its declared type is the same
     * four-string Pair shape as the instance that wideWelcomeMarketGridItem hands to gridLayout.
     */
    internal val `lambda$392986384` =
        composableLambdaInstance(392986384, false, GroupItemLambdas(2)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GroupItemLambdas(12) under key -1298084170. Invoking it
     * needs a LazyItemScope receiver inside a composition and takes no explicit arguments.
     */
    internal val `lambda$_1298084170` =
        composableLambdaInstance(-1298084170, false, GroupItemLambdas(12)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(11). Both IndexedRowLambdas and
     * IndexedItemLambdas back this receiver-plus-Int shape across the object.
     */
    internal val `lambda$921919049` =
        composableLambdaInstance(921919049, false, IndexedRowLambdas(11)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GroupItemLambdas(28) under key -266079697. The cast only
     * narrows the static type; the object stored is the one composableLambdaInstance returned.
     */
    internal val `lambda$_266079697` =
        composableLambdaInstance(-266079697, false, GroupItemLambdas(28)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GridCellLambdas(1). GridCellLambdas also backs Pair-taking
     * fields, such as the one the flag grid uses, so the cast rather than the class sets the
     * shape.
     */
    internal val `lambda$_1957150251` =
        composableLambdaInstance(-1957150251, false, GridCellLambdas(1)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(16) under key 262852968. Its shape
     * matches the LazyListScope.items(count) content: a receiver plus an index.
     */
    internal val `lambda$262852968` =
        composableLambdaInstance(262852968, false, IndexedRowLambdas(16)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * flagGridItem passes this instance to gridLayout as its composable, so its Pair shape must
     * keep matching the element type of the flag list. Changing the cast here would break that
     * call at compile time.
     */
    internal val `lambda$_925145778` =
        composableLambdaInstance(-925145778, false, GridCellLambdas(3)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GridCellLambdas(4) under key 1678750964. Because it is a
     * val, every read returns the same instance.
     */
    internal val `lambda$1678750964` =
        composableLambdaInstance(1678750964, false, GridCellLambdas(4)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(18) under key -396213113. Being internal,
     * it can be read only by code in the same module.
     */
    internal val `lambda$_396213113` =
        composableLambdaInstance(-396213113, false, IndexedRowLambdas(18)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GridCellLambdas(5) under key -1584211859. The erased type
     * arguments mean the cast performs no check of the Pair contents.
     */
    internal val `lambda$_1584211859` =
        composableLambdaInstance(-1584211859, false, GridCellLambdas(5)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GridCellLambdas(6) under key 1019684883. It is constructed
     * along with the rest during the object's one-time initialization.
     */
    internal val `lambda$1019684883` =
        composableLambdaInstance(1019684883, false, GridCellLambdas(6)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(19) under key -1055279194. With tracked
     * false, invoking it records no calling scope against this instance.
     */
    internal val `lambda$_1055279194` =
        composableLambdaInstance(-1055279194, false, IndexedRowLambdas(19)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GridCellLambdas(7) under key 2051689356. The key is positive
     * because no underscore follows the dollar sign in the name.
     */
    internal val `lambda$2051689356` =
        composableLambdaInstance(2051689356, false, GridCellLambdas(7)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GridCellLambdas(8) under key 360618802. Internal
     * visibility keeps it readable only within this module.
     */
    internal val `lambda$360618802` =
        composableLambdaInstance(360618802, false, GridCellLambdas(8)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(20) under key -1714345275. A caller
     * supplies the LazyItemScope receiver and exactly one Int.
     */
    internal val `lambda$_1714345275` =
        composableLambdaInstance(-1714345275, false, IndexedRowLambdas(20)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GridCellLambdas(11) under key 1392623275. Its parameter is a
     * Pair whose second part is itself a Pair, three levels deep, holding four strings in all.
     */
    internal val `lambda$1392623275` =
        composableLambdaInstance(1392623275, false, GridCellLambdas(11)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GridCellLambdas(12) under key -298447279. The value comes
     * straight from composableLambdaInstance and is cast without any further wrapping.
     */
    internal val `lambda$_298447279` =
        composableLambdaInstance(-298447279, false, GridCellLambdas(12)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(21) under key 1921555940.
     * GridCellLambdas(21) backs a different, Pair-taking field near the top, so the same number
     * can appear under different classes.
     */
    internal val `lambda$1921555940` =
        composableLambdaInstance(1921555940, false, IndexedRowLambdas(21)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GridCellLambdas(13) under key 733557194. It is declared in
     * the recurring order of index field, Pair field, receiver-only field.
     */
    internal val `lambda$733557194` =
        composableLambdaInstance(733557194, false, GridCellLambdas(13)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    internal val `lambda$_957513360` =
        composableLambdaInstance(-957513360, false, GridCellLambdas(14)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(23) under key 574911362. Initializing the
     * object builds this instance even when only a grid function is called.
     */
    internal val `lambda$574911362` =
        composableLambdaInstance(574911362, false, IndexedRowLambdas(23)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GridCellLambdas(15) under key -1893311396. Neither the Pair
     * nor its strings are nullable in the declared type, so null cannot be passed.
     */
    internal val `lambda$_1893311396` =
        composableLambdaInstance(-1893311396, false, GridCellLambdas(15)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GridCellLambdas(16) under key 1518076278. It lives as long
     * as the object that holds it.
     */
    internal val `lambda$1518076278` =
        composableLambdaInstance(1518076278, false, GridCellLambdas(16)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(25). The negative key -84154719 is
     * written in the name as `lambda$_84154719`.
     */
    internal val `lambda$_84154719` =
        composableLambdaInstance(-84154719, false, IndexedRowLambdas(25)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GridCellLambdas(18) under key 1742589819. As with the other
     * Pair-taking fields, the call must pass exactly one Pair argument.
     */
    internal val `lambda$1742589819` =
        composableLambdaInstance(1742589819, false, GridCellLambdas(18)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GridCellLambdas(19) under key 859010197. It matches the
     * content shape of LazyListScope.item, which has no index parameter.
     */
    internal val `lambda$859010197` =
        composableLambdaInstance(859010197, false, GridCellLambdas(19)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(26) under key -743220800. The Int it
     * receives is passed through as given; nothing here bounds its range.
     */
    internal val `lambda$_743220800` =
        composableLambdaInstance(-743220800, false, IndexedRowLambdas(26)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GridCellLambdas(20) under key 1083523738. Its four strings
     * arrive nested as first, then second.first, second.second.first and second.second.second.
     */
    internal val `lambda$1083523738` =
        composableLambdaInstance(1083523738, false, GridCellLambdas(20)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GridCellLambdas(22) under key 199944116.
     * IndexedRowLambdas(22) and SectionItemLambdas(22) back other fields, so the number alone does
     * not identify a field.
     */
    internal val `lambda$199944116` =
        composableLambdaInstance(199944116, false, GridCellLambdas(22)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(27) under key -1402286881. The underscore
     * in the name marks the minus sign of the key.
     */
    internal val `lambda$_1402286881` =
        composableLambdaInstance(-1402286881, false, IndexedRowLambdas(27)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GridCellLambdas(23) under key 424457657. The cast is
     * unchecked for the generic parts, so a wrong element type would surface only when the lambda
     * is called.
     */
    internal val `lambda$424457657` =
        composableLambdaInstance(424457657, false, GridCellLambdas(23)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GridCellLambdas(24) under key -459121965. It is the last
     * of a stretch of GridCellLambdas and IndexedRowLambdas fields before the IndexedItemLambdas
     * and SectionItemLambdas stretch.
     */
    internal val `lambda$_459121965` =
        composableLambdaInstance(-459121965, false, GridCellLambdas(24)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(1) under key -2061352962. From here the
     * index-taking fields switch from IndexedRowLambdas to IndexedItemLambdas blocks for a long
     * stretch.
     */
    internal val `lambda$_2061352962` =
        composableLambdaInstance(-2061352962, false, IndexedItemLambdas(1)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps SectionItemLambdas(0) under key -234608424. Its shape is the
     * one the grid functions' lists use, four strings nested in three Pairs.
     */
    internal val `lambda$_234608424` =
        composableLambdaInstance(-234608424, false, SectionItemLambdas(0)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps SectionItemLambdas(1) under key -1118188046. Invoking it
     * takes the LazyItemScope as the receiver and nothing else.
     */
    internal val `lambda$_1118188046` =
        composableLambdaInstance(-1118188046, false, SectionItemLambdas(1)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(3) under key 1574548253. With tracked
     * false, the instance does not record the scopes that invoke it.
     */
    internal val `lambda$1574548253` =
        composableLambdaInstance(1574548253, false, IndexedItemLambdas(3)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps SectionItemLambdas(2) under key -893674505. Erasure means
     * the runtime cast leaves the Pair's string types unchecked.
     */
    internal val `lambda$_893674505` =
        composableLambdaInstance(-893674505, false, SectionItemLambdas(2)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps SectionItemLambdas(3) under key -1777254127. It is created
     * during object initialization, right after the index field above it.
     */
    internal val `lambda$_1777254127` =
        composableLambdaInstance(-1777254127, false, SectionItemLambdas(3)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(4) under key 915482172. Its shape is
     * that of LazyListScope.items(count) content.
     */
    internal val `lambda$915482172` =
        composableLambdaInstance(915482172, false, IndexedItemLambdas(4)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps SectionItemLambdas(5) under key -1552740586. A caller must
     * pass one non-null nested Pair.
     */
    internal val `lambda$_1552740586` =
        composableLambdaInstance(-1552740586, false, SectionItemLambdas(5)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps SectionItemLambdas(6) under key 1858647088. The key is
     * positive because the name has no underscore.
     */
    internal val `lambda$1858647088` =
        composableLambdaInstance(1858647088, false, SectionItemLambdas(6)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(5) under key 256416091. The caller
     * provides both the receiver and the Int index.
     */
    internal val `lambda$256416091` =
        composableLambdaInstance(256416091, false, IndexedItemLambdas(5)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps SectionItemLambdas(9) under key 2083160629. Its declared
     * type alone decides which call sites may use it.
     */
    internal val `lambda$2083160629` =
        composableLambdaInstance(2083160629, false, SectionItemLambdas(9)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps SectionItemLambdas(10) under key 1199581007. Every read of
     * the val yields this one object.
     */
    internal val `lambda$1199581007` =
        composableLambdaInstance(1199581007, false, SectionItemLambdas(10)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(6) under key -402649990. It is readable
     * only inside the module because it is internal.
     */
    internal val `lambda$_402649990` =
        composableLambdaInstance(-402649990, false, IndexedItemLambdas(6)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps SectionItemLambdas(11) under key 1424094548. Its parameter
     * nests four strings in three levels of Pair.
     */
    internal val `lambda$1424094548` =
        composableLambdaInstance(1424094548, false, SectionItemLambdas(11)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    internal val `lambda$540514926` =
        composableLambdaInstance(540514926, false, SectionItemLambdas(12)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(7) under key -1061716071. A parameter
     * mismatch inside its block would show up only at invocation.
     */
    internal val `lambda$_1061716071` =
        composableLambdaInstance(-1061716071, false, IndexedItemLambdas(7)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps SectionItemLambdas(13) under key 765028467. It keeps the
     * index, Pair, receiver-only rhythm of the surrounding fields.
     */
    internal val `lambda$765028467` =
        composableLambdaInstance(765028467, false, SectionItemLambdas(13)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps SectionItemLambdas(14) under key -118551155. It matches
     * the LazyListScope.item content shape.
     */
    internal val `lambda$_118551155` =
        composableLambdaInstance(-118551155, false, SectionItemLambdas(14)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(9) under key 1618699331. Being a val, it
     * is assigned once during the object's initializer.
     */
    internal val `lambda$1618699331` =
        composableLambdaInstance(1618699331, false, IndexedItemLambdas(9)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps SectionItemLambdas(17) under key -849523427. The Pair type
     * arguments are erased, so only a call with wrong contents would fail.
     */
    internal val `lambda$_849523427` =
        composableLambdaInstance(-849523427, false, SectionItemLambdas(17)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps SectionItemLambdas(18) under key -1733103049. The
     * underscore in its name stands for the key's minus sign.
     */
    internal val `lambda$_1733103049` =
        composableLambdaInstance(-1733103049, false, SectionItemLambdas(18)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(10) under key 959633250. Callers supply
     * the LazyItemScope and an Int.
     */
    internal val `lambda$959633250` =
        composableLambdaInstance(959633250, false, IndexedItemLambdas(10)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps SectionItemLambdas(19) under key -1508589508. It takes
     * exactly one argument, the nested four-string Pair.
     */
    internal val `lambda$_1508589508` =
        composableLambdaInstance(-1508589508, false, SectionItemLambdas(19)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps SectionItemLambdas(20) under key 1902798166. Tracked is
     * false, so no invalidation scopes are recorded against it.
     */
    internal val `lambda$1902798166` =
        composableLambdaInstance(1902798166, false, SectionItemLambdas(20)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(11) under key 300567169. It is built
     * during the same one-time initialization as its neighbours.
     */
    internal val `lambda$300567169` =
        composableLambdaInstance(300567169, false, IndexedItemLambdas(11)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps SectionItemLambdas(21) under key 2127311707. A call needs a
     * non-null Pair whose strings are non-null too.
     */
    internal val `lambda$2127311707` =
        composableLambdaInstance(2127311707, false, SectionItemLambdas(21)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps SectionItemLambdas(23) under key 1243732085.
     * SectionItemLambdas(22) backs a Pair-taking field near the top instead.
     */
    internal val `lambda$1243732085` =
        composableLambdaInstance(1243732085, false, SectionItemLambdas(23)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(13) under key -358498912.
     * IndexedItemLambdas(12) backs a later field in the GridCellLambdas stretch.
     */
    internal val `lambda$_358498912` =
        composableLambdaInstance(-358498912, false, IndexedItemLambdas(13)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps SectionItemLambdas(24) under key 1468245626. Its type
     * mirrors the element type of both grid lists below.
     */
    internal val `lambda$1468245626` =
        composableLambdaInstance(1468245626, false, SectionItemLambdas(24)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps SectionItemLambdas(25) under key 584666004. It needs a
     * LazyItemScope receiver to be invoked.
     */
    internal val `lambda$584666004` =
        composableLambdaInstance(584666004, false, SectionItemLambdas(25)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(15) under key -1017564993. Its key is
     * negative, as the underscore in its name shows.
     */
    internal val `lambda$_1017564993` =
        composableLambdaInstance(-1017564993, false, IndexedItemLambdas(15)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps SectionItemLambdas(26) under key 809179545. The cast sets
     * the static type only and leaves the object unchanged.
     */
    internal val `lambda$809179545` =
        composableLambdaInstance(809179545, false, SectionItemLambdas(26)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps SectionItemLambdas(27) under key -74400077. It is assigned
     * once, as every read of the val returns it.
     */
    internal val `lambda$_74400077` =
        composableLambdaInstance(-74400077, false, SectionItemLambdas(27)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(16) under key -1676631074. It matches
     * the receiver-plus-index content shape of LazyListScope.items.
     */
    internal val `lambda$_1676631074` =
        composableLambdaInstance(-1676631074, false, IndexedItemLambdas(16)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps SectionItemLambdas(28) under key 150113464. It takes one
     * Pair argument and returns Unit.
     */
    internal val `lambda$150113464` =
        composableLambdaInstance(150113464, false, SectionItemLambdas(28)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps SectionItemLambdas(29), the last SectionItemLambdas field
     * in this stretch, under key -733466158.
     */
    internal val `lambda$_733466158` =
        composableLambdaInstance(-733466158, false, SectionItemLambdas(29)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(17) under key 1959270141. Its
     * Pair-taking and receiver-only neighbours after it switch to IconItemLambdas blocks.
     */
    internal val `lambda$1959270141` =
        composableLambdaInstance(1959270141, false, IndexedItemLambdas(17)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps IconItemLambdas(3) under key -508952617. IconItemLambdas
     * backs both Pair-taking and receiver-only fields in this stretch.
     */
    internal val `lambda$_508952617` =
        composableLambdaInstance(-508952617, false, IconItemLambdas(3)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps IconItemLambdas(4) under key -1392532239. With tracked
     * false, calling it records no scope against this instance.
     */
    internal val `lambda$_1392532239` =
        composableLambdaInstance(-1392532239, false, IconItemLambdas(4)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(18) under key 1300204060. The caller
     * passes the LazyItemScope and one Int.
     */
    internal val `lambda$1300204060` =
        composableLambdaInstance(1300204060, false, IndexedItemLambdas(18)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps IconItemLambdas(5) under key -1168018698. The generic
     * arguments of its Pair are not checked at runtime.
     */
    internal val `lambda$_1168018698` =
        composableLambdaInstance(-1168018698, false, IconItemLambdas(5)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps IconItemLambdas(6) under key -2051598320. Invoking it
     * needs an enclosing composition and a LazyItemScope.
     */
    internal val `lambda$_2051598320` =
        composableLambdaInstance(-2051598320, false, IconItemLambdas(6)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(19) under key 641137979. It is built in
     * declaration order when the object first loads.
     */
    internal val `lambda$641137979` =
        composableLambdaInstance(641137979, false, IndexedItemLambdas(19)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps IconItemLambdas(7) under key -1827084779. It accepts exactly
     * one nested Pair of four strings.
     */
    internal val `lambda$_1827084779` =
        composableLambdaInstance(-1827084779, false, IconItemLambdas(7)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps IconItemLambdas(8) under key 1584302895. Its key is
     * positive because the name lacks an underscore.
     */
    internal val `lambda$1584302895` =
        composableLambdaInstance(1584302895, false, IconItemLambdas(8)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(20) under key -17928102. It follows the
     * shape of LazyListScope.items(count) content.
     */
    internal val `lambda$_17928102` =
        composableLambdaInstance(-17928102, false, IndexedItemLambdas(20)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps IconItemLambdas(10) under key 1808816436. IconItemLambdas(9)
     * backs a receiver-only field further down.
     */
    internal val `lambda$1808816436` =
        composableLambdaInstance(1808816436, false, IconItemLambdas(10)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps IconItemLambdas(11) under key 925236814. Being internal,
     * it is visible only within the module.
     */
    internal val `lambda$925236814` =
        composableLambdaInstance(925236814, false, IconItemLambdas(11)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(22) under key -1632479996.
     * IndexedItemLambdas(21) sits on an earlier field near the top.
     */
    internal val `lambda$_1632479996` =
        composableLambdaInstance(-1632479996, false, IndexedItemLambdas(22)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps IconItemLambdas(12) under key 194264542. A mismatched block
     * would fail only when invoked with the Pair.
     */
    internal val `lambda$194264542` =
        composableLambdaInstance(194264542, false, IconItemLambdas(12)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps IconItemLambdas(13) under key -689315080. It is read, not
     * recreated, on each access.
     */
    internal val `lambda$_689315080` =
        composableLambdaInstance(-689315080, false, IconItemLambdas(13)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(23) under key 2003421219. It takes the
     * receiver and one Int index.
     */
    internal val `lambda$2003421219` =
        composableLambdaInstance(2003421219, false, IndexedItemLambdas(23)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps IconItemLambdas(14) under key -464801539. Its Pair argument
     * must be non-null.
     */
    internal val `lambda$_464801539` =
        composableLambdaInstance(-464801539, false, IconItemLambdas(14)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps IconItemLambdas(15) under key -1348381161. It matches the
     * LazyListScope.item content shape.
     */
    internal val `lambda$_1348381161` =
        composableLambdaInstance(-1348381161, false, IconItemLambdas(15)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(24) under key 1344355138. With tracked
     * false, no calling scope is recorded.
     */
    internal val `lambda$1344355138` =
        composableLambdaInstance(1344355138, false, IndexedItemLambdas(24)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps IconItemLambdas(16) under key -1123867620.
     * IconItemLambdas(17) backs an earlier Pair-taking field near the top.
     */
    internal val `lambda$_1123867620` =
        composableLambdaInstance(-1123867620, false, IconItemLambdas(16)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps IconItemLambdas(22) under key -2007447242. After it, the
     * blocks switch back to IndexedRowLambdas with GroupItemLambdas and GridCellLambdas.
     */
    internal val `lambda$_2007447242` =
        composableLambdaInstance(-2007447242, false, IconItemLambdas(22)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(2) under key 685289057. Both row and item
     * block classes serve this same Int shape.
     */
    internal val `lambda$685289057` =
        composableLambdaInstance(685289057, false, IndexedRowLambdas(2)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GroupItemLambdas(7) under key -1782933701. Its static type
     * allows passing it wherever the four-string Pair composable is expected.
     */
    internal val `lambda$_1782933701` =
        composableLambdaInstance(-1782933701, false, GroupItemLambdas(7)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GroupItemLambdas(16) under key 1628453973. It is assigned
     * once in the object's initializer.
     */
    internal val `lambda$1628453973` =
        composableLambdaInstance(1628453973, false, GroupItemLambdas(16)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(13) under key 26222976. It is invoked
     * with the LazyItemScope receiver and an Int.
     */
    internal val `lambda$26222976` =
        composableLambdaInstance(26222976, false, IndexedRowLambdas(13)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GridCellLambdas(2) under key 1852967514. It shares the
     * GridCellLambdas class with the flag grid's cell field, but not its number.
     */
    internal val `lambda$1852967514` =
        composableLambdaInstance(1852967514, false, GridCellLambdas(2)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GridCellLambdas(9) under key 969387892. Its key is
     * positive because the name has no underscore.
     */
    internal val `lambda$969387892` =
        composableLambdaInstance(969387892, false, GridCellLambdas(9)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(24) under key -632843105. A call needs an
     * enclosing composition.
     */
    internal val `lambda$_632843105` =
        composableLambdaInstance(-632843105, false, IndexedRowLambdas(24)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GridCellLambdas(25) under key 1193901433. Its type arguments
     * are erased at runtime.
     */
    internal val `lambda$1193901433` =
        composableLambdaInstance(1193901433, false, GridCellLambdas(25)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps SectionItemLambdas(7) under key 310321811.
     * SectionItemLambdas appears here again, outside its main stretch.
     */
    internal val `lambda$310321811` =
        composableLambdaInstance(310321811, false, SectionItemLambdas(7)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(12) under key -1291909186. The caller
     * supplies the receiver and the index.
     */
    internal val `lambda$_1291909186` =
        composableLambdaInstance(-1291909186, false, IndexedItemLambdas(12)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps IconItemLambdas(1) under key 534835352. It takes one nested
     * Pair and returns Unit.
     */
    internal val `lambda$534835352` =
        composableLambdaInstance(534835352, false, IconItemLambdas(1)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps IconItemLambdas(9) under key -348744270. With tracked
     * false, it records no invoking scope.
     */
    internal val `lambda$_348744270` =
        composableLambdaInstance(-348744270, false, IconItemLambdas(9)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(25) under key -1950975267. It matches
     * the receiver-plus-index content shape.
     */
    internal val `lambda$_1950975267` =
        composableLambdaInstance(-1950975267, false, IndexedItemLambdas(25)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps IconItemLambdas(19) under key -124230729. A wrong Pair
     * layout in its block would surface only when the lambda is called.
     */
    internal val `lambda$_124230729` =
        composableLambdaInstance(-124230729, false, IconItemLambdas(19)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps IconItemLambdas(20) under key -1007810351. It is created
     * along with every other field on first access to the object.
     */
    internal val `lambda$_1007810351` =
        composableLambdaInstance(-1007810351, false, IconItemLambdas(20)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(26) under key 1684925948. Its Int
     * parameter is not range-checked here.
     */
    internal val `lambda$1684925948` =
        composableLambdaInstance(1684925948, false, IndexedItemLambdas(26)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps IconItemLambdas(21) under key -783296810. Its parameter
     * holds four strings in nested Pairs.
     */
    internal val `lambda$_783296810` =
        composableLambdaInstance(-783296810, false, IconItemLambdas(21)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps IconItemLambdas(23) under key -1666876432. It can run only
     * with a LazyItemScope receiver during composition.
     */
    internal val `lambda$_1666876432` =
        composableLambdaInstance(-1666876432, false, IconItemLambdas(23)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedItemLambdas(28) under key 1025859867, the last
     * IndexedItemLambdas field. Later index fields use IndexedRowLambdas.
     */
    internal val `lambda$1025859867` =
        composableLambdaInstance(1025859867, false, IndexedItemLambdas(28)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps IconItemLambdas(24) under key -1442362891. Being a val, it
     * never changes after initialization.
     */
    internal val `lambda$_1442362891` =
        composableLambdaInstance(-1442362891, false, IconItemLambdas(24)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps IconItemLambdas(25) under key 1969024783. It is internal
     * and module-visible only.
     */
    internal val `lambda$1969024783` =
        composableLambdaInstance(1969024783, false, IconItemLambdas(25)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(0) under key -588692027. The row-block
     * numbers from 0 upward continue in the fields below.
     */
    internal val `lambda$_588692027` =
        composableLambdaInstance(-588692027, false, IndexedRowLambdas(0)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps IconItemLambdas(26) under key 1238052511. It accepts one
     * non-null nested Pair.
     */
    internal val `lambda$1238052511` =
        composableLambdaInstance(1238052511, false, IconItemLambdas(26)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps IconItemLambdas(27) under key 354472889. It matches the
     * LazyListScope.item content shape.
     */
    internal val `lambda$354472889` =
        composableLambdaInstance(354472889, false, IconItemLambdas(27)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(1) under key -1247758108. The underscore
     * in its name encodes the negative key.
     */
    internal val `lambda$_1247758108` =
        composableLambdaInstance(-1247758108, false, IndexedRowLambdas(1)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps IconItemLambdas(28) under key 578986430. The generic
     * arguments of its Pair are unchecked by the cast.
     */
    internal val `lambda$578986430` =
        composableLambdaInstance(578986430, false, IconItemLambdas(28)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps IconItemLambdas(29), the last IconItemLambdas field, under
     * key -304593192.
     */
    internal val `lambda$_304593192` =
        composableLambdaInstance(-304593192, false, IconItemLambdas(29)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(3) under key -1906824189. From here,
     * Pair-taking and receiver-only neighbours use GroupItemLambdas blocks.
     */
    internal val `lambda$_1906824189` =
        composableLambdaInstance(-1906824189, false, IndexedRowLambdas(3)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GroupItemLambdas(1) under key -80079651. It has the same
     * shape as the wide welcome market grid's cell field.
     */
    internal val `lambda$_80079651` =
        composableLambdaInstance(-80079651, false, GroupItemLambdas(1)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GroupItemLambdas(3) under key -963659273. With tracked
     * false, it keeps no record of calling scopes.
     */
    internal val `lambda$_963659273` =
        composableLambdaInstance(-963659273, false, GroupItemLambdas(3)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(4) under key 1729077026. It is called
     * with a LazyItemScope receiver and an Int.
     */
    internal val `lambda$1729077026` =
        composableLambdaInstance(1729077026, false, IndexedRowLambdas(4)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GroupItemLambdas(4) under key -739145732. Its one parameter
     * is the four-string nested Pair.
     */
    internal val `lambda$_739145732` =
        composableLambdaInstance(-739145732, false, GroupItemLambdas(4)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GroupItemLambdas(5) under key -1622725354. It is assigned
     * once during object initialization.
     */
    internal val `lambda$_1622725354` =
        composableLambdaInstance(-1622725354, false, GroupItemLambdas(5)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(5) under key 1070010945. Its shape
     * follows the LazyListScope.items(count) content.
     */
    internal val `lambda$1070010945` =
        composableLambdaInstance(1070010945, false, IndexedRowLambdas(5)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GroupItemLambdas(6) under key -1398211813. Erasure leaves
     * its Pair contents unchecked at the cast.
     */
    internal val `lambda$_1398211813` =
        composableLambdaInstance(-1398211813, false, GroupItemLambdas(6)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GroupItemLambdas(8) under key 2013175861.
     * GroupItemLambdas(7) backs an earlier Pair-taking field.
     */
    internal val `lambda$2013175861` =
        composableLambdaInstance(2013175861, false, GroupItemLambdas(8)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(6) under key 410944864. Its key is
     * positive because the name has no underscore.
     */
    internal val `lambda$410944864` =
        composableLambdaInstance(410944864, false, IndexedRowLambdas(6)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GroupItemLambdas(10) under key -2057277894. A call must pass
     * one non-null Pair.
     */
    internal val `lambda$_2057277894` =
        composableLambdaInstance(-2057277894, false, GroupItemLambdas(10)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GroupItemLambdas(11) under key 1354109780. It is usable
     * only inside a composition.
     */
    internal val `lambda$1354109780` =
        composableLambdaInstance(1354109780, false, GroupItemLambdas(11)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(7) under key -248121217. It takes the
     * receiver and one Int.
     */
    internal val `lambda$_248121217` =
        composableLambdaInstance(-248121217, false, IndexedRowLambdas(7)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GroupItemLambdas(13) under key 1578623321.
     * GroupItemLambdas(12) backs a receiver-only field near the top.
     */
    internal val `lambda$1578623321` =
        composableLambdaInstance(1578623321, false, GroupItemLambdas(13)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GroupItemLambdas(14) under key 695043699. It is built with
     * the others on first object access.
     */
    internal val `lambda$695043699` =
        composableLambdaInstance(695043699, false, GroupItemLambdas(14)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(8) under key -907187298. With tracked
     * false, it records no scope when invoked.
     */
    internal val `lambda$_907187298` =
        composableLambdaInstance(-907187298, false, IndexedRowLambdas(8)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GroupItemLambdas(15) under key 919557240. Its parameter
     * nests four strings in three Pairs.
     */
    internal val `lambda$919557240` =
        composableLambdaInstance(919557240, false, GroupItemLambdas(15)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GroupItemLambdas(17) under key 35977618. It matches the
     * LazyListScope.item content shape.
     */
    internal val `lambda$35977618` =
        composableLambdaInstance(35977618, false, GroupItemLambdas(17)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(9) under key -1566253379. The caller
     * provides the LazyItemScope and an index.
     */
    internal val `lambda$_1566253379` =
        composableLambdaInstance(-1566253379, false, IndexedRowLambdas(9)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GroupItemLambdas(19) under key 260491159. A mismatched block
     * would fail only at invocation.
     */
    internal val `lambda$260491159` =
        composableLambdaInstance(260491159, false, GroupItemLambdas(19)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GroupItemLambdas(20) under key -623088463. Every read
     * returns this same object.
     */
    internal val `lambda$_623088463` =
        composableLambdaInstance(-623088463, false, GroupItemLambdas(20)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(10) under key 2069647836. It is internal,
     * so it is readable only within the module.
     */
    internal val `lambda$2069647836` =
        composableLambdaInstance(2069647836, false, IndexedRowLambdas(10)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GroupItemLambdas(21) under key -398574922. It takes exactly
     * one Pair argument.
     */
    internal val `lambda$_398574922` =
        composableLambdaInstance(-398574922, false, GroupItemLambdas(21)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GroupItemLambdas(22) under key -1282154544. Invoking it
     * requires a LazyItemScope receiver.
     */
    internal val `lambda$_1282154544` =
        composableLambdaInstance(-1282154544, false, GroupItemLambdas(22)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(12) under key 455095942.
     * IndexedRowLambdas(11) backs an earlier field near the top.
     */
    internal val `lambda$455095942` =
        composableLambdaInstance(455095942, false, IndexedRowLambdas(12)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GroupItemLambdas(23) under key -2013126816. The Pair and its
     * strings are non-null in its type.
     */
    internal val `lambda$_2013126816` =
        composableLambdaInstance(-2013126816, false, GroupItemLambdas(23)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GroupItemLambdas(24) under key 1398260858. It is set once
     * in the initializer and never reassigned.
     */
    internal val `lambda$1398260858` =
        composableLambdaInstance(1398260858, false, GroupItemLambdas(24)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(14) under key -203970139. It follows the
     * receiver-plus-index shape.
     */
    internal val `lambda$_203970139` =
        composableLambdaInstance(-203970139, false, IndexedRowLambdas(14)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * This Pair-taking instance wraps GroupItemLambdas(25) under key 1622774399. Its generic
     * arguments are erased at runtime.
     */
    internal val `lambda$1622774399` =
        composableLambdaInstance(1622774399, false, GroupItemLambdas(25)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GroupItemLambdas(26) under key 739194777. With tracked
     * false, calling scopes are not recorded against it.
     */
    internal val `lambda$739194777` =
        composableLambdaInstance(739194777, false, GroupItemLambdas(26)) as @Composable LazyItemScope.() -> Unit
    /**
     * This index-taking instance wraps IndexedRowLambdas(15) under key -863036220. It completes
     * the last index, Pair, receiver-only triple.
     */
    internal val `lambda$_863036220` =
        composableLambdaInstance(-863036220, false, IndexedRowLambdas(15)) as @Composable LazyItemScope.(Int) -> Unit
    /**
     * wideWelcomeMarketGridItem passes this instance to gridLayout, so its Pair shape must keep
     * matching that list's element type. Its key 963708318 is positive, as the name without an
     * underscore shows.
     */
    internal val `lambda$963708318` =
        composableLambdaInstance(963708318, false, GroupItemLambdas(27)) as @Composable (Pair<String, Pair<String, Pair<String, String>>>) -> Unit
    /**
     * This receiver-only instance wraps GroupItemLambdas(29) under key 80128696.
     * GroupItemLambdas(28) backs a Pair-taking field near the top.
     */
    internal val `lambda$80128696` =
        composableLambdaInstance(80128696, false, GroupItemLambdas(29)) as @Composable LazyItemScope.() -> Unit
    /**
     * This receiver-only instance wraps GridCellLambdas(0) under key -578937385. It is the last
     * field to be created when the object initializes, since vals are initialized in declaration
     * order.
     */
    internal val `lambda$_578937385` =
        composableLambdaInstance(-578937385, false, GridCellLambdas(0)) as @Composable LazyItemScope.() -> Unit

    /** Grid of all flag icons, three per row. */
    @JvmStatic
    @Composable
    fun LazyItemScope.flagGridItem() {
        // This builds a new list on every call, because the listOf result is not remembered, and
        // hands it to gridLayout together with `lambda$_925145778`, whose Pair shape matches the
        // element type. Each element nests four strings, a spaced title-case form, a snake_case
        // form, a PascalCase form and a group. For example: "Flag Ac" to ("flag_ac" to ("FlagAc"
        // to "Flags")). The group string is "Flags" in every entry. Entries run alphabetically by
        // suffix from Ac to Zw. The placeholder entry after them breaks the pattern: its first
        // string has no space, and its first three strings differ only in case. Nothing here
        // checks that the three spellings of a suffix agree.
        gridLayout(
            listOf(
                "Flag Ac" to ("flag_ac" to ("FlagAc" to "Flags")),
                "Flag Ad" to ("flag_ad" to ("FlagAd" to "Flags")),
                "Flag Ae" to ("flag_ae" to ("FlagAe" to "Flags")),
                "Flag Af" to ("flag_af" to ("FlagAf" to "Flags")),
                "Flag Ag" to ("flag_ag" to ("FlagAg" to "Flags")),
                "Flag Ai" to ("flag_ai" to ("FlagAi" to "Flags")),
                "Flag Al" to ("flag_al" to ("FlagAl" to "Flags")),
                "Flag Am" to ("flag_am" to ("FlagAm" to "Flags")),
                "Flag Ao" to ("flag_ao" to ("FlagAo" to "Flags")),
                "Flag Aq" to ("flag_aq" to ("FlagAq" to "Flags")),
                "Flag Ar" to ("flag_ar" to ("FlagAr" to "Flags")),
                "Flag As" to ("flag_as" to ("FlagAs" to "Flags")),
                "Flag At" to ("flag_at" to ("FlagAt" to "Flags")),
                "Flag Au" to ("flag_au" to ("FlagAu" to "Flags")),
                "Flag Aw" to ("flag_aw" to ("FlagAw" to "Flags")),
                "Flag Ax" to ("flag_ax" to ("FlagAx" to "Flags")),
                "Flag Az" to ("flag_az" to ("FlagAz" to "Flags")),
                "Flag Ba" to ("flag_ba" to ("FlagBa" to "Flags")),
                "Flag Bb" to ("flag_bb" to ("FlagBb" to "Flags")),
                "Flag Bd" to ("flag_bd" to ("FlagBd" to "Flags")),
                "Flag Be" to ("flag_be" to ("FlagBe" to "Flags")),
                "Flag Bf" to ("flag_bf" to ("FlagBf" to "Flags")),
                "Flag Bg" to ("flag_bg" to ("FlagBg" to "Flags")),
                "Flag Bh" to ("flag_bh" to ("FlagBh" to "Flags")),
                "Flag Bi" to ("flag_bi" to ("FlagBi" to "Flags")),
                "Flag Bj" to ("flag_bj" to ("FlagBj" to "Flags")),
                "Flag Bl" to ("flag_bl" to ("FlagBl" to "Flags")),
                "Flag Bm" to ("flag_bm" to ("FlagBm" to "Flags")),
                "Flag Bn" to ("flag_bn" to ("FlagBn" to "Flags")),
                "Flag Bo" to ("flag_bo" to ("FlagBo" to "Flags")),
                "Flag Bq" to ("flag_bq" to ("FlagBq" to "Flags")),
                "Flag Br" to ("flag_br" to ("FlagBr" to "Flags")),
                "Flag Bs" to ("flag_bs" to ("FlagBs" to "Flags")),
                "Flag Bt" to ("flag_bt" to ("FlagBt" to "Flags")),
                "Flag Bv" to ("flag_bv" to ("FlagBv" to "Flags")),
                "Flag Bw" to ("flag_bw" to ("FlagBw" to "Flags")),
                "Flag By" to ("flag_by" to ("FlagBy" to "Flags")),
                "Flag Bz" to ("flag_bz" to ("FlagBz" to "Flags")),
                "Flag Ca" to ("flag_ca" to ("FlagCa" to "Flags")),
                "Flag Cc" to ("flag_cc" to ("FlagCc" to "Flags")),
                "Flag Cd" to ("flag_cd" to ("FlagCd" to "Flags")),
                "Flag Cf" to ("flag_cf" to ("FlagCf" to "Flags")),
                "Flag Cg" to ("flag_cg" to ("FlagCg" to "Flags")),
                "Flag Ch" to ("flag_ch" to ("FlagCh" to "Flags")),
                "Flag Ci" to ("flag_ci" to ("FlagCi" to "Flags")),
                "Flag Ck" to ("flag_ck" to ("FlagCk" to "Flags")),
                "Flag Cl" to ("flag_cl" to ("FlagCl" to "Flags")),
                "Flag Cm" to ("flag_cm" to ("FlagCm" to "Flags")),
                "Flag Cn" to ("flag_cn" to ("FlagCn" to "Flags")),
                "Flag Co" to ("flag_co" to ("FlagCo" to "Flags")),
                "Flag Cr" to ("flag_cr" to ("FlagCr" to "Flags")),
                "Flag Cu" to ("flag_cu" to ("FlagCu" to "Flags")),
                "Flag Cv" to ("flag_cv" to ("FlagCv" to "Flags")),
                "Flag Cw" to ("flag_cw" to ("FlagCw" to "Flags")),
                "Flag Cx" to ("flag_cx" to ("FlagCx" to "Flags")),
                "Flag Cy" to ("flag_cy" to ("FlagCy" to "Flags")),
                "Flag Cz" to ("flag_cz" to ("FlagCz" to "Flags")),
                "Flag De" to ("flag_de" to ("FlagDe" to "Flags")),
                "Flag Dj" to ("flag_dj" to ("FlagDj" to "Flags")),
                "Flag Dk" to ("flag_dk" to ("FlagDk" to "Flags")),
                "Flag Dm" to ("flag_dm" to ("FlagDm" to "Flags")),
                "Flag Do" to ("flag_do" to ("FlagDo" to "Flags")),
                "Flag Dz" to ("flag_dz" to ("FlagDz" to "Flags")),
                "Flag Ec" to ("flag_ec" to ("FlagEc" to "Flags")),
                "Flag Ee" to ("flag_ee" to ("FlagEe" to "Flags")),
                "Flag Eg" to ("flag_eg" to ("FlagEg" to "Flags")),
                "Flag Eh" to ("flag_eh" to ("FlagEh" to "Flags")),
                "Flag Er" to ("flag_er" to ("FlagEr" to "Flags")),
                "Flag Es" to ("flag_es" to ("FlagEs" to "Flags")),
                "Flag Et" to ("flag_et" to ("FlagEt" to "Flags")),
                "Flag Eu" to ("flag_eu" to ("FlagEu" to "Flags")),
                "Flag Fi" to ("flag_fi" to ("FlagFi" to "Flags")),
                "Flag Fj" to ("flag_fj" to ("FlagFj" to "Flags")),
                "Flag Fk" to ("flag_fk" to ("FlagFk" to "Flags")),
                "Flag Fm" to ("flag_fm" to ("FlagFm" to "Flags")),
                "Flag Fo" to ("flag_fo" to ("FlagFo" to "Flags")),
                "Flag Fr" to ("flag_fr" to ("FlagFr" to "Flags")),
                "Flag Ga" to ("flag_ga" to ("FlagGa" to "Flags")),
                "Flag Gb" to ("flag_gb" to ("FlagGb" to "Flags")),
                "Flag Gd" to ("flag_gd" to ("FlagGd" to "Flags")),
                "Flag Ge" to ("flag_ge" to ("FlagGe" to "Flags")),
                "Flag Gf" to ("flag_gf" to ("FlagGf" to "Flags")),
                "Flag Gg" to ("flag_gg" to ("FlagGg" to "Flags")),
                "Flag Gh" to ("flag_gh" to ("FlagGh" to "Flags")),
                "Flag Gi" to ("flag_gi" to ("FlagGi" to "Flags")),
                "Flag Gl" to ("flag_gl" to ("FlagGl" to "Flags")),
                "Flag Gm" to ("flag_gm" to ("FlagGm" to "Flags")),
                "Flag Gn" to ("flag_gn" to ("FlagGn" to "Flags")),
                "Flag Gp" to ("flag_gp" to ("FlagGp" to "Flags")),
                "Flag Gq" to ("flag_gq" to ("FlagGq" to "Flags")),
                "Flag Gr" to ("flag_gr" to ("FlagGr" to "Flags")),
                "Flag Gs" to ("flag_gs" to ("FlagGs" to "Flags")),
                "Flag Gt" to ("flag_gt" to ("FlagGt" to "Flags")),
                "Flag Gu" to ("flag_gu" to ("FlagGu" to "Flags")),
                "Flag Gw" to ("flag_gw" to ("FlagGw" to "Flags")),
                "Flag Gy" to ("flag_gy" to ("FlagGy" to "Flags")),
                "Flag Hk" to ("flag_hk" to ("FlagHk" to "Flags")),
                "Flag Hm" to ("flag_hm" to ("FlagHm" to "Flags")),
                "Flag Hn" to ("flag_hn" to ("FlagHn" to "Flags")),
                "Flag Hr" to ("flag_hr" to ("FlagHr" to "Flags")),
                "Flag Ht" to ("flag_ht" to ("FlagHt" to "Flags")),
                "Flag Hu" to ("flag_hu" to ("FlagHu" to "Flags")),
                "Flag Id" to ("flag_id" to ("FlagId" to "Flags")),
                "Flag Ie" to ("flag_ie" to ("FlagIe" to "Flags")),
                "Flag Il" to ("flag_il" to ("FlagIl" to "Flags")),
                "Flag Im" to ("flag_im" to ("FlagIm" to "Flags")),
                "Flag In" to ("flag_in" to ("FlagIn" to "Flags")),
                "Flag Io" to ("flag_io" to ("FlagIo" to "Flags")),
                "Flag Iq" to ("flag_iq" to ("FlagIq" to "Flags")),
                "Flag Ir" to ("flag_ir" to ("FlagIr" to "Flags")),
                "Flag Is" to ("flag_is" to ("FlagIs" to "Flags")),
                "Flag It" to ("flag_it" to ("FlagIt" to "Flags")),
                "Flag Je" to ("flag_je" to ("FlagJe" to "Flags")),
                "Flag Jm" to ("flag_jm" to ("FlagJm" to "Flags")),
                "Flag Jo" to ("flag_jo" to ("FlagJo" to "Flags")),
                "Flag Jp" to ("flag_jp" to ("FlagJp" to "Flags")),
                "Flag Ke" to ("flag_ke" to ("FlagKe" to "Flags")),
                "Flag Kg" to ("flag_kg" to ("FlagKg" to "Flags")),
                "Flag Kh" to ("flag_kh" to ("FlagKh" to "Flags")),
                "Flag Ki" to ("flag_ki" to ("FlagKi" to "Flags")),
                "Flag Km" to ("flag_km" to ("FlagKm" to "Flags")),
                "Flag Kn" to ("flag_kn" to ("FlagKn" to "Flags")),
                "Flag Kp" to ("flag_kp" to ("FlagKp" to "Flags")),
                "Flag Kr" to ("flag_kr" to ("FlagKr" to "Flags")),
                "Flag Kw" to ("flag_kw" to ("FlagKw" to "Flags")),
                "Flag Ky" to ("flag_ky" to ("FlagKy" to "Flags")),
                "Flag Kz" to ("flag_kz" to ("FlagKz" to "Flags")),
                "Flag La" to ("flag_la" to ("FlagLa" to "Flags")),
                "Flag Lb" to ("flag_lb" to ("FlagLb" to "Flags")),
                "Flag Lc" to ("flag_lc" to ("FlagLc" to "Flags")),
                "Flag Li" to ("flag_li" to ("FlagLi" to "Flags")),
                "Flag Lk" to ("flag_lk" to ("FlagLk" to "Flags")),
                "Flag Lr" to ("flag_lr" to ("FlagLr" to "Flags")),
                "Flag Ls" to ("flag_ls" to ("FlagLs" to "Flags")),
                "Flag Lt" to ("flag_lt" to ("FlagLt" to "Flags")),
                "Flag Lu" to ("flag_lu" to ("FlagLu" to "Flags")),
                "Flag Lv" to ("flag_lv" to ("FlagLv" to "Flags")),
                "Flag Ly" to ("flag_ly" to ("FlagLy" to "Flags")),
                "Flag Ma" to ("flag_ma" to ("FlagMa" to "Flags")),
                "Flag Mc" to ("flag_mc" to ("FlagMc" to "Flags")),
                "Flag Md" to ("flag_md" to ("FlagMd" to "Flags")),
                "Flag Me" to ("flag_me" to ("FlagMe" to "Flags")),
                "Flag Mf" to ("flag_mf" to ("FlagMf" to "Flags")),
                "Flag Mg" to ("flag_mg" to ("FlagMg" to "Flags")),
                "Flag Mh" to ("flag_mh" to ("FlagMh" to "Flags")),
                "Flag Mk" to ("flag_mk" to ("FlagMk" to "Flags")),
                "Flag Ml" to ("flag_ml" to ("FlagMl" to "Flags")),
                "Flag Mm" to ("flag_mm" to ("FlagMm" to "Flags")),
                "Flag Mn" to ("flag_mn" to ("FlagMn" to "Flags")),
                "Flag Mo" to ("flag_mo" to ("FlagMo" to "Flags")),
                "Flag Mp" to ("flag_mp" to ("FlagMp" to "Flags")),
                "Flag Mq" to ("flag_mq" to ("FlagMq" to "Flags")),
                "Flag Mr" to ("flag_mr" to ("FlagMr" to "Flags")),
                "Flag Ms" to ("flag_ms" to ("FlagMs" to "Flags")),
                "Flag Mt" to ("flag_mt" to ("FlagMt" to "Flags")),
                "Flag Mu" to ("flag_mu" to ("FlagMu" to "Flags")),
                "Flag Mv" to ("flag_mv" to ("FlagMv" to "Flags")),
                "Flag Mw" to ("flag_mw" to ("FlagMw" to "Flags")),
                "Flag Mx" to ("flag_mx" to ("FlagMx" to "Flags")),
                "Flag My" to ("flag_my" to ("FlagMy" to "Flags")),
                "Flag Mz" to ("flag_mz" to ("FlagMz" to "Flags")),
                "Flag Na" to ("flag_na" to ("FlagNa" to "Flags")),
                "Flag Nc" to ("flag_nc" to ("FlagNc" to "Flags")),
                "Flag Ne" to ("flag_ne" to ("FlagNe" to "Flags")),
                "Flag Nf" to ("flag_nf" to ("FlagNf" to "Flags")),
                "Flag Ng" to ("flag_ng" to ("FlagNg" to "Flags")),
                "Flag Ni" to ("flag_ni" to ("FlagNi" to "Flags")),
                "Flag Nl" to ("flag_nl" to ("FlagNl" to "Flags")),
                "Flag No" to ("flag_no" to ("FlagNo" to "Flags")),
                "Flag Np" to ("flag_np" to ("FlagNp" to "Flags")),
                "Flag Nr" to ("flag_nr" to ("FlagNr" to "Flags")),
                "Flag Nu" to ("flag_nu" to ("FlagNu" to "Flags")),
                "Flag Nz" to ("flag_nz" to ("FlagNz" to "Flags")),
                "Flag Om" to ("flag_om" to ("FlagOm" to "Flags")),
                "Flag Pa" to ("flag_pa" to ("FlagPa" to "Flags")),
                "Flag Pe" to ("flag_pe" to ("FlagPe" to "Flags")),
                "Flag Pf" to ("flag_pf" to ("FlagPf" to "Flags")),
                "Flag Pg" to ("flag_pg" to ("FlagPg" to "Flags")),
                "Flag Ph" to ("flag_ph" to ("FlagPh" to "Flags")),
                "Flag Pk" to ("flag_pk" to ("FlagPk" to "Flags")),
                "Flag Pl" to ("flag_pl" to ("FlagPl" to "Flags")),
                "Flag Pm" to ("flag_pm" to ("FlagPm" to "Flags")),
                "Flag Pn" to ("flag_pn" to ("FlagPn" to "Flags")),
                "Flag Pr" to ("flag_pr" to ("FlagPr" to "Flags")),
                "Flag Ps" to ("flag_ps" to ("FlagPs" to "Flags")),
                "Flag Pt" to ("flag_pt" to ("FlagPt" to "Flags")),
                "Flag Pw" to ("flag_pw" to ("FlagPw" to "Flags")),
                "Flag Py" to ("flag_py" to ("FlagPy" to "Flags")),
                "Flag Qa" to ("flag_qa" to ("FlagQa" to "Flags")),
                "Flag Re" to ("flag_re" to ("FlagRe" to "Flags")),
                "Flag Ro" to ("flag_ro" to ("FlagRo" to "Flags")),
                "Flag Rs" to ("flag_rs" to ("FlagRs" to "Flags")),
                "Flag Ru" to ("flag_ru" to ("FlagRu" to "Flags")),
                "Flag Rw" to ("flag_rw" to ("FlagRw" to "Flags")),
                "Flag Sa" to ("flag_sa" to ("FlagSa" to "Flags")),
                "Flag Sb" to ("flag_sb" to ("FlagSb" to "Flags")),
                "Flag Sc" to ("flag_sc" to ("FlagSc" to "Flags")),
                "Flag Sd" to ("flag_sd" to ("FlagSd" to "Flags")),
                "Flag Se" to ("flag_se" to ("FlagSe" to "Flags")),
                "Flag Sg" to ("flag_sg" to ("FlagSg" to "Flags")),
                "Flag Sh" to ("flag_sh" to ("FlagSh" to "Flags")),
                "Flag Si" to ("flag_si" to ("FlagSi" to "Flags")),
                "Flag Sj" to ("flag_sj" to ("FlagSj" to "Flags")),
                "Flag Sk" to ("flag_sk" to ("FlagSk" to "Flags")),
                "Flag Sl" to ("flag_sl" to ("FlagSl" to "Flags")),
                "Flag Sm" to ("flag_sm" to ("FlagSm" to "Flags")),
                "Flag Sn" to ("flag_sn" to ("FlagSn" to "Flags")),
                "Flag So" to ("flag_so" to ("FlagSo" to "Flags")),
                "Flag Sr" to ("flag_sr" to ("FlagSr" to "Flags")),
                "Flag Ss" to ("flag_ss" to ("FlagSs" to "Flags")),
                "Flag St" to ("flag_st" to ("FlagSt" to "Flags")),
                "Flag Sv" to ("flag_sv" to ("FlagSv" to "Flags")),
                "Flag Sx" to ("flag_sx" to ("FlagSx" to "Flags")),
                "Flag Sy" to ("flag_sy" to ("FlagSy" to "Flags")),
                "Flag Sz" to ("flag_sz" to ("FlagSz" to "Flags")),
                "Flag Ta" to ("flag_ta" to ("FlagTa" to "Flags")),
                "Flag Tc" to ("flag_tc" to ("FlagTc" to "Flags")),
                "Flag Td" to ("flag_td" to ("FlagTd" to "Flags")),
                "Flag Tf" to ("flag_tf" to ("FlagTf" to "Flags")),
                "Flag Tg" to ("flag_tg" to ("FlagTg" to "Flags")),
                "Flag Th" to ("flag_th" to ("FlagTh" to "Flags")),
                "Flag Tj" to ("flag_tj" to ("FlagTj" to "Flags")),
                "Flag Tk" to ("flag_tk" to ("FlagTk" to "Flags")),
                "Flag Tl" to ("flag_tl" to ("FlagTl" to "Flags")),
                "Flag Tm" to ("flag_tm" to ("FlagTm" to "Flags")),
                "Flag Tn" to ("flag_tn" to ("FlagTn" to "Flags")),
                "Flag To" to ("flag_to" to ("FlagTo" to "Flags")),
                "Flag Tr" to ("flag_tr" to ("FlagTr" to "Flags")),
                "Flag Tt" to ("flag_tt" to ("FlagTt" to "Flags")),
                "Flag Tv" to ("flag_tv" to ("FlagTv" to "Flags")),
                "Flag Tw" to ("flag_tw" to ("FlagTw" to "Flags")),
                "Flag Tz" to ("flag_tz" to ("FlagTz" to "Flags")),
                "Flag Ua" to ("flag_ua" to ("FlagUa" to "Flags")),
                "Flag Ug" to ("flag_ug" to ("FlagUg" to "Flags")),
                "Flag Us" to ("flag_us" to ("FlagUs" to "Flags")),
                "Flag Uy" to ("flag_uy" to ("FlagUy" to "Flags")),
                "Flag Uz" to ("flag_uz" to ("FlagUz" to "Flags")),
                "Flag Va" to ("flag_va" to ("FlagVa" to "Flags")),
                "Flag Vc" to ("flag_vc" to ("FlagVc" to "Flags")),
                "Flag Ve" to ("flag_ve" to ("FlagVe" to "Flags")),
                "Flag Vg" to ("flag_vg" to ("FlagVg" to "Flags")),
                "Flag Vi" to ("flag_vi" to ("FlagVi" to "Flags")),
                "Flag Vn" to ("flag_vn" to ("FlagVn" to "Flags")),
                "Flag Vu" to ("flag_vu" to ("FlagVu" to "Flags")),
                "Flag Wf" to ("flag_wf" to ("FlagWf" to "Flags")),
                "Flag Ws" to ("flag_ws" to ("FlagWs" to "Flags")),
                "Flag Xk" to ("flag_xk" to ("FlagXk" to "Flags")),
                "Flag Ye" to ("flag_ye" to ("FlagYe" to "Flags")),
                "Flag Yt" to ("flag_yt" to ("FlagYt" to "Flags")),
                "Flag Za" to ("flag_za" to ("FlagZa" to "Flags")),
                "Flag Zm" to ("flag_zm" to ("FlagZm" to "Flags")),
                "Flag Zw" to ("flag_zw" to ("FlagZw" to "Flags")),
                "Flagplaceholder" to ("flagplaceholder" to ("Flagplaceholder" to "Flags")),
            ),
            columns = 3,
            composable = `lambda$_925145778`
        )
    }

    /** Grid of all wide welcome market images, three per row. */
    @JvmStatic
    @Composable
    fun LazyItemScope.wideWelcomeMarketGridItem() {
        // This works like flagGridItem but with a different table and cell: it hands gridLayout
        // the list, columns = 3 and `lambda$963708318`, a Pair-taking instance built from
        // GroupItemLambdas(27) rather than the GridCellLambdas block the flag grid uses. Entries
        // follow the form "Im Wide Welcome Market Ac" to ("im_wide_welcome_market_ac" to
        // ("ImWideWelcomeMarketAc" to "WideWelcomeMarket")), with "WideWelcomeMarket" as the
        // fourth string throughout. The set differs from the flag table: it includes, for example,
        // Um and Noflag entries that the flag table lacks, with Noflag sorting between No and Np.
        // It has no placeholder entry. The list is rebuilt on each call.
        gridLayout(
            listOf(
                "Im Wide Welcome Market Ac" to ("im_wide_welcome_market_ac" to ("ImWideWelcomeMarketAc" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ad" to ("im_wide_welcome_market_ad" to ("ImWideWelcomeMarketAd" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ae" to ("im_wide_welcome_market_ae" to ("ImWideWelcomeMarketAe" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Af" to ("im_wide_welcome_market_af" to ("ImWideWelcomeMarketAf" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ag" to ("im_wide_welcome_market_ag" to ("ImWideWelcomeMarketAg" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ai" to ("im_wide_welcome_market_ai" to ("ImWideWelcomeMarketAi" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Al" to ("im_wide_welcome_market_al" to ("ImWideWelcomeMarketAl" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Am" to ("im_wide_welcome_market_am" to ("ImWideWelcomeMarketAm" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ao" to ("im_wide_welcome_market_ao" to ("ImWideWelcomeMarketAo" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Aq" to ("im_wide_welcome_market_aq" to ("ImWideWelcomeMarketAq" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ar" to ("im_wide_welcome_market_ar" to ("ImWideWelcomeMarketAr" to "WideWelcomeMarket")),
                "Im Wide Welcome Market As" to ("im_wide_welcome_market_as" to ("ImWideWelcomeMarketAs" to "WideWelcomeMarket")),
                "Im Wide Welcome Market At" to ("im_wide_welcome_market_at" to ("ImWideWelcomeMarketAt" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Au" to ("im_wide_welcome_market_au" to ("ImWideWelcomeMarketAu" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Aw" to ("im_wide_welcome_market_aw" to ("ImWideWelcomeMarketAw" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ax" to ("im_wide_welcome_market_ax" to ("ImWideWelcomeMarketAx" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Az" to ("im_wide_welcome_market_az" to ("ImWideWelcomeMarketAz" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ba" to ("im_wide_welcome_market_ba" to ("ImWideWelcomeMarketBa" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Bb" to ("im_wide_welcome_market_bb" to ("ImWideWelcomeMarketBb" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Bd" to ("im_wide_welcome_market_bd" to ("ImWideWelcomeMarketBd" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Be" to ("im_wide_welcome_market_be" to ("ImWideWelcomeMarketBe" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Bf" to ("im_wide_welcome_market_bf" to ("ImWideWelcomeMarketBf" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Bg" to ("im_wide_welcome_market_bg" to ("ImWideWelcomeMarketBg" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Bh" to ("im_wide_welcome_market_bh" to ("ImWideWelcomeMarketBh" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Bi" to ("im_wide_welcome_market_bi" to ("ImWideWelcomeMarketBi" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Bj" to ("im_wide_welcome_market_bj" to ("ImWideWelcomeMarketBj" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Bl" to ("im_wide_welcome_market_bl" to ("ImWideWelcomeMarketBl" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Bm" to ("im_wide_welcome_market_bm" to ("ImWideWelcomeMarketBm" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Bn" to ("im_wide_welcome_market_bn" to ("ImWideWelcomeMarketBn" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Bo" to ("im_wide_welcome_market_bo" to ("ImWideWelcomeMarketBo" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Bq" to ("im_wide_welcome_market_bq" to ("ImWideWelcomeMarketBq" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Br" to ("im_wide_welcome_market_br" to ("ImWideWelcomeMarketBr" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Bs" to ("im_wide_welcome_market_bs" to ("ImWideWelcomeMarketBs" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Bt" to ("im_wide_welcome_market_bt" to ("ImWideWelcomeMarketBt" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Bv" to ("im_wide_welcome_market_bv" to ("ImWideWelcomeMarketBv" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Bw" to ("im_wide_welcome_market_bw" to ("ImWideWelcomeMarketBw" to "WideWelcomeMarket")),
                "Im Wide Welcome Market By" to ("im_wide_welcome_market_by" to ("ImWideWelcomeMarketBy" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Bz" to ("im_wide_welcome_market_bz" to ("ImWideWelcomeMarketBz" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ca" to ("im_wide_welcome_market_ca" to ("ImWideWelcomeMarketCa" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Cc" to ("im_wide_welcome_market_cc" to ("ImWideWelcomeMarketCc" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Cd" to ("im_wide_welcome_market_cd" to ("ImWideWelcomeMarketCd" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Cf" to ("im_wide_welcome_market_cf" to ("ImWideWelcomeMarketCf" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Cg" to ("im_wide_welcome_market_cg" to ("ImWideWelcomeMarketCg" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ch" to ("im_wide_welcome_market_ch" to ("ImWideWelcomeMarketCh" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ci" to ("im_wide_welcome_market_ci" to ("ImWideWelcomeMarketCi" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ck" to ("im_wide_welcome_market_ck" to ("ImWideWelcomeMarketCk" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Cl" to ("im_wide_welcome_market_cl" to ("ImWideWelcomeMarketCl" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Cm" to ("im_wide_welcome_market_cm" to ("ImWideWelcomeMarketCm" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Cn" to ("im_wide_welcome_market_cn" to ("ImWideWelcomeMarketCn" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Co" to ("im_wide_welcome_market_co" to ("ImWideWelcomeMarketCo" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Cr" to ("im_wide_welcome_market_cr" to ("ImWideWelcomeMarketCr" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Cu" to ("im_wide_welcome_market_cu" to ("ImWideWelcomeMarketCu" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Cv" to ("im_wide_welcome_market_cv" to ("ImWideWelcomeMarketCv" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Cw" to ("im_wide_welcome_market_cw" to ("ImWideWelcomeMarketCw" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Cx" to ("im_wide_welcome_market_cx" to ("ImWideWelcomeMarketCx" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Cy" to ("im_wide_welcome_market_cy" to ("ImWideWelcomeMarketCy" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Cz" to ("im_wide_welcome_market_cz" to ("ImWideWelcomeMarketCz" to "WideWelcomeMarket")),
                "Im Wide Welcome Market De" to ("im_wide_welcome_market_de" to ("ImWideWelcomeMarketDe" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Dj" to ("im_wide_welcome_market_dj" to ("ImWideWelcomeMarketDj" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Dk" to ("im_wide_welcome_market_dk" to ("ImWideWelcomeMarketDk" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Dm" to ("im_wide_welcome_market_dm" to ("ImWideWelcomeMarketDm" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Do" to ("im_wide_welcome_market_do" to ("ImWideWelcomeMarketDo" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Dz" to ("im_wide_welcome_market_dz" to ("ImWideWelcomeMarketDz" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ec" to ("im_wide_welcome_market_ec" to ("ImWideWelcomeMarketEc" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ee" to ("im_wide_welcome_market_ee" to ("ImWideWelcomeMarketEe" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Eg" to ("im_wide_welcome_market_eg" to ("ImWideWelcomeMarketEg" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Eh" to ("im_wide_welcome_market_eh" to ("ImWideWelcomeMarketEh" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Er" to ("im_wide_welcome_market_er" to ("ImWideWelcomeMarketEr" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Es" to ("im_wide_welcome_market_es" to ("ImWideWelcomeMarketEs" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Et" to ("im_wide_welcome_market_et" to ("ImWideWelcomeMarketEt" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Eu" to ("im_wide_welcome_market_eu" to ("ImWideWelcomeMarketEu" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Fi" to ("im_wide_welcome_market_fi" to ("ImWideWelcomeMarketFi" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Fj" to ("im_wide_welcome_market_fj" to ("ImWideWelcomeMarketFj" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Fk" to ("im_wide_welcome_market_fk" to ("ImWideWelcomeMarketFk" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Fm" to ("im_wide_welcome_market_fm" to ("ImWideWelcomeMarketFm" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Fo" to ("im_wide_welcome_market_fo" to ("ImWideWelcomeMarketFo" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Fr" to ("im_wide_welcome_market_fr" to ("ImWideWelcomeMarketFr" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ga" to ("im_wide_welcome_market_ga" to ("ImWideWelcomeMarketGa" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Gb" to ("im_wide_welcome_market_gb" to ("ImWideWelcomeMarketGb" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Gd" to ("im_wide_welcome_market_gd" to ("ImWideWelcomeMarketGd" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ge" to ("im_wide_welcome_market_ge" to ("ImWideWelcomeMarketGe" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Gf" to ("im_wide_welcome_market_gf" to ("ImWideWelcomeMarketGf" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Gg" to ("im_wide_welcome_market_gg" to ("ImWideWelcomeMarketGg" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Gh" to ("im_wide_welcome_market_gh" to ("ImWideWelcomeMarketGh" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Gi" to ("im_wide_welcome_market_gi" to ("ImWideWelcomeMarketGi" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Gl" to ("im_wide_welcome_market_gl" to ("ImWideWelcomeMarketGl" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Gm" to ("im_wide_welcome_market_gm" to ("ImWideWelcomeMarketGm" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Gn" to ("im_wide_welcome_market_gn" to ("ImWideWelcomeMarketGn" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Gp" to ("im_wide_welcome_market_gp" to ("ImWideWelcomeMarketGp" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Gq" to ("im_wide_welcome_market_gq" to ("ImWideWelcomeMarketGq" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Gr" to ("im_wide_welcome_market_gr" to ("ImWideWelcomeMarketGr" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Gs" to ("im_wide_welcome_market_gs" to ("ImWideWelcomeMarketGs" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Gt" to ("im_wide_welcome_market_gt" to ("ImWideWelcomeMarketGt" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Gu" to ("im_wide_welcome_market_gu" to ("ImWideWelcomeMarketGu" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Gw" to ("im_wide_welcome_market_gw" to ("ImWideWelcomeMarketGw" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Gy" to ("im_wide_welcome_market_gy" to ("ImWideWelcomeMarketGy" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Hk" to ("im_wide_welcome_market_hk" to ("ImWideWelcomeMarketHk" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Hm" to ("im_wide_welcome_market_hm" to ("ImWideWelcomeMarketHm" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Hn" to ("im_wide_welcome_market_hn" to ("ImWideWelcomeMarketHn" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Hr" to ("im_wide_welcome_market_hr" to ("ImWideWelcomeMarketHr" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ht" to ("im_wide_welcome_market_ht" to ("ImWideWelcomeMarketHt" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Hu" to ("im_wide_welcome_market_hu" to ("ImWideWelcomeMarketHu" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Id" to ("im_wide_welcome_market_id" to ("ImWideWelcomeMarketId" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ie" to ("im_wide_welcome_market_ie" to ("ImWideWelcomeMarketIe" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Il" to ("im_wide_welcome_market_il" to ("ImWideWelcomeMarketIl" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Im" to ("im_wide_welcome_market_im" to ("ImWideWelcomeMarketIm" to "WideWelcomeMarket")),
                "Im Wide Welcome Market In" to ("im_wide_welcome_market_in" to ("ImWideWelcomeMarketIn" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Io" to ("im_wide_welcome_market_io" to ("ImWideWelcomeMarketIo" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Iq" to ("im_wide_welcome_market_iq" to ("ImWideWelcomeMarketIq" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ir" to ("im_wide_welcome_market_ir" to ("ImWideWelcomeMarketIr" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Is" to ("im_wide_welcome_market_is" to ("ImWideWelcomeMarketIs" to "WideWelcomeMarket")),
                "Im Wide Welcome Market It" to ("im_wide_welcome_market_it" to ("ImWideWelcomeMarketIt" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Je" to ("im_wide_welcome_market_je" to ("ImWideWelcomeMarketJe" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Jm" to ("im_wide_welcome_market_jm" to ("ImWideWelcomeMarketJm" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Jo" to ("im_wide_welcome_market_jo" to ("ImWideWelcomeMarketJo" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Jp" to ("im_wide_welcome_market_jp" to ("ImWideWelcomeMarketJp" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ke" to ("im_wide_welcome_market_ke" to ("ImWideWelcomeMarketKe" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Kg" to ("im_wide_welcome_market_kg" to ("ImWideWelcomeMarketKg" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Kh" to ("im_wide_welcome_market_kh" to ("ImWideWelcomeMarketKh" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ki" to ("im_wide_welcome_market_ki" to ("ImWideWelcomeMarketKi" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Km" to ("im_wide_welcome_market_km" to ("ImWideWelcomeMarketKm" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Kn" to ("im_wide_welcome_market_kn" to ("ImWideWelcomeMarketKn" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Kp" to ("im_wide_welcome_market_kp" to ("ImWideWelcomeMarketKp" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Kr" to ("im_wide_welcome_market_kr" to ("ImWideWelcomeMarketKr" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Kw" to ("im_wide_welcome_market_kw" to ("ImWideWelcomeMarketKw" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ky" to ("im_wide_welcome_market_ky" to ("ImWideWelcomeMarketKy" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Kz" to ("im_wide_welcome_market_kz" to ("ImWideWelcomeMarketKz" to "WideWelcomeMarket")),
                "Im Wide Welcome Market La" to ("im_wide_welcome_market_la" to ("ImWideWelcomeMarketLa" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Lb" to ("im_wide_welcome_market_lb" to ("ImWideWelcomeMarketLb" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Lc" to ("im_wide_welcome_market_lc" to ("ImWideWelcomeMarketLc" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Li" to ("im_wide_welcome_market_li" to ("ImWideWelcomeMarketLi" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Lk" to ("im_wide_welcome_market_lk" to ("ImWideWelcomeMarketLk" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Lr" to ("im_wide_welcome_market_lr" to ("ImWideWelcomeMarketLr" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ls" to ("im_wide_welcome_market_ls" to ("ImWideWelcomeMarketLs" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Lt" to ("im_wide_welcome_market_lt" to ("ImWideWelcomeMarketLt" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Lu" to ("im_wide_welcome_market_lu" to ("ImWideWelcomeMarketLu" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Lv" to ("im_wide_welcome_market_lv" to ("ImWideWelcomeMarketLv" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ly" to ("im_wide_welcome_market_ly" to ("ImWideWelcomeMarketLy" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ma" to ("im_wide_welcome_market_ma" to ("ImWideWelcomeMarketMa" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Mc" to ("im_wide_welcome_market_mc" to ("ImWideWelcomeMarketMc" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Md" to ("im_wide_welcome_market_md" to ("ImWideWelcomeMarketMd" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Me" to ("im_wide_welcome_market_me" to ("ImWideWelcomeMarketMe" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Mf" to ("im_wide_welcome_market_mf" to ("ImWideWelcomeMarketMf" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Mg" to ("im_wide_welcome_market_mg" to ("ImWideWelcomeMarketMg" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Mh" to ("im_wide_welcome_market_mh" to ("ImWideWelcomeMarketMh" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Mk" to ("im_wide_welcome_market_mk" to ("ImWideWelcomeMarketMk" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ml" to ("im_wide_welcome_market_ml" to ("ImWideWelcomeMarketMl" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Mm" to ("im_wide_welcome_market_mm" to ("ImWideWelcomeMarketMm" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Mn" to ("im_wide_welcome_market_mn" to ("ImWideWelcomeMarketMn" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Mo" to ("im_wide_welcome_market_mo" to ("ImWideWelcomeMarketMo" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Mp" to ("im_wide_welcome_market_mp" to ("ImWideWelcomeMarketMp" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Mq" to ("im_wide_welcome_market_mq" to ("ImWideWelcomeMarketMq" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Mr" to ("im_wide_welcome_market_mr" to ("ImWideWelcomeMarketMr" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ms" to ("im_wide_welcome_market_ms" to ("ImWideWelcomeMarketMs" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Mt" to ("im_wide_welcome_market_mt" to ("ImWideWelcomeMarketMt" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Mu" to ("im_wide_welcome_market_mu" to ("ImWideWelcomeMarketMu" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Mv" to ("im_wide_welcome_market_mv" to ("ImWideWelcomeMarketMv" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Mw" to ("im_wide_welcome_market_mw" to ("ImWideWelcomeMarketMw" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Mx" to ("im_wide_welcome_market_mx" to ("ImWideWelcomeMarketMx" to "WideWelcomeMarket")),
                "Im Wide Welcome Market My" to ("im_wide_welcome_market_my" to ("ImWideWelcomeMarketMy" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Mz" to ("im_wide_welcome_market_mz" to ("ImWideWelcomeMarketMz" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Na" to ("im_wide_welcome_market_na" to ("ImWideWelcomeMarketNa" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Nc" to ("im_wide_welcome_market_nc" to ("ImWideWelcomeMarketNc" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ne" to ("im_wide_welcome_market_ne" to ("ImWideWelcomeMarketNe" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Nf" to ("im_wide_welcome_market_nf" to ("ImWideWelcomeMarketNf" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ng" to ("im_wide_welcome_market_ng" to ("ImWideWelcomeMarketNg" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ni" to ("im_wide_welcome_market_ni" to ("ImWideWelcomeMarketNi" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Nl" to ("im_wide_welcome_market_nl" to ("ImWideWelcomeMarketNl" to "WideWelcomeMarket")),
                "Im Wide Welcome Market No" to ("im_wide_welcome_market_no" to ("ImWideWelcomeMarketNo" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Noflag" to ("im_wide_welcome_market_noflag" to ("ImWideWelcomeMarketNoflag" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Np" to ("im_wide_welcome_market_np" to ("ImWideWelcomeMarketNp" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Nr" to ("im_wide_welcome_market_nr" to ("ImWideWelcomeMarketNr" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Nu" to ("im_wide_welcome_market_nu" to ("ImWideWelcomeMarketNu" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Nz" to ("im_wide_welcome_market_nz" to ("ImWideWelcomeMarketNz" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Om" to ("im_wide_welcome_market_om" to ("ImWideWelcomeMarketOm" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Pa" to ("im_wide_welcome_market_pa" to ("ImWideWelcomeMarketPa" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Pe" to ("im_wide_welcome_market_pe" to ("ImWideWelcomeMarketPe" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Pf" to ("im_wide_welcome_market_pf" to ("ImWideWelcomeMarketPf" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Pg" to ("im_wide_welcome_market_pg" to ("ImWideWelcomeMarketPg" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ph" to ("im_wide_welcome_market_ph" to ("ImWideWelcomeMarketPh" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Pk" to ("im_wide_welcome_market_pk" to ("ImWideWelcomeMarketPk" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Pl" to ("im_wide_welcome_market_pl" to ("ImWideWelcomeMarketPl" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Pm" to ("im_wide_welcome_market_pm" to ("ImWideWelcomeMarketPm" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Pn" to ("im_wide_welcome_market_pn" to ("ImWideWelcomeMarketPn" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Pr" to ("im_wide_welcome_market_pr" to ("ImWideWelcomeMarketPr" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ps" to ("im_wide_welcome_market_ps" to ("ImWideWelcomeMarketPs" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Pt" to ("im_wide_welcome_market_pt" to ("ImWideWelcomeMarketPt" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Pw" to ("im_wide_welcome_market_pw" to ("ImWideWelcomeMarketPw" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Py" to ("im_wide_welcome_market_py" to ("ImWideWelcomeMarketPy" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Qa" to ("im_wide_welcome_market_qa" to ("ImWideWelcomeMarketQa" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Re" to ("im_wide_welcome_market_re" to ("ImWideWelcomeMarketRe" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ro" to ("im_wide_welcome_market_ro" to ("ImWideWelcomeMarketRo" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Rs" to ("im_wide_welcome_market_rs" to ("ImWideWelcomeMarketRs" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ru" to ("im_wide_welcome_market_ru" to ("ImWideWelcomeMarketRu" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Rw" to ("im_wide_welcome_market_rw" to ("ImWideWelcomeMarketRw" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Sa" to ("im_wide_welcome_market_sa" to ("ImWideWelcomeMarketSa" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Sb" to ("im_wide_welcome_market_sb" to ("ImWideWelcomeMarketSb" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Sc" to ("im_wide_welcome_market_sc" to ("ImWideWelcomeMarketSc" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Sd" to ("im_wide_welcome_market_sd" to ("ImWideWelcomeMarketSd" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Se" to ("im_wide_welcome_market_se" to ("ImWideWelcomeMarketSe" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Sg" to ("im_wide_welcome_market_sg" to ("ImWideWelcomeMarketSg" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Sh" to ("im_wide_welcome_market_sh" to ("ImWideWelcomeMarketSh" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Si" to ("im_wide_welcome_market_si" to ("ImWideWelcomeMarketSi" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Sj" to ("im_wide_welcome_market_sj" to ("ImWideWelcomeMarketSj" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Sk" to ("im_wide_welcome_market_sk" to ("ImWideWelcomeMarketSk" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Sl" to ("im_wide_welcome_market_sl" to ("ImWideWelcomeMarketSl" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Sm" to ("im_wide_welcome_market_sm" to ("ImWideWelcomeMarketSm" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Sn" to ("im_wide_welcome_market_sn" to ("ImWideWelcomeMarketSn" to "WideWelcomeMarket")),
                "Im Wide Welcome Market So" to ("im_wide_welcome_market_so" to ("ImWideWelcomeMarketSo" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Sr" to ("im_wide_welcome_market_sr" to ("ImWideWelcomeMarketSr" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ss" to ("im_wide_welcome_market_ss" to ("ImWideWelcomeMarketSs" to "WideWelcomeMarket")),
                "Im Wide Welcome Market St" to ("im_wide_welcome_market_st" to ("ImWideWelcomeMarketSt" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Sv" to ("im_wide_welcome_market_sv" to ("ImWideWelcomeMarketSv" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Sx" to ("im_wide_welcome_market_sx" to ("ImWideWelcomeMarketSx" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Sy" to ("im_wide_welcome_market_sy" to ("ImWideWelcomeMarketSy" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Sz" to ("im_wide_welcome_market_sz" to ("ImWideWelcomeMarketSz" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ta" to ("im_wide_welcome_market_ta" to ("ImWideWelcomeMarketTa" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Tc" to ("im_wide_welcome_market_tc" to ("ImWideWelcomeMarketTc" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Td" to ("im_wide_welcome_market_td" to ("ImWideWelcomeMarketTd" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Tf" to ("im_wide_welcome_market_tf" to ("ImWideWelcomeMarketTf" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Tg" to ("im_wide_welcome_market_tg" to ("ImWideWelcomeMarketTg" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Th" to ("im_wide_welcome_market_th" to ("ImWideWelcomeMarketTh" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Tj" to ("im_wide_welcome_market_tj" to ("ImWideWelcomeMarketTj" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Tk" to ("im_wide_welcome_market_tk" to ("ImWideWelcomeMarketTk" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Tl" to ("im_wide_welcome_market_tl" to ("ImWideWelcomeMarketTl" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Tm" to ("im_wide_welcome_market_tm" to ("ImWideWelcomeMarketTm" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Tn" to ("im_wide_welcome_market_tn" to ("ImWideWelcomeMarketTn" to "WideWelcomeMarket")),
                "Im Wide Welcome Market To" to ("im_wide_welcome_market_to" to ("ImWideWelcomeMarketTo" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Tr" to ("im_wide_welcome_market_tr" to ("ImWideWelcomeMarketTr" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Tt" to ("im_wide_welcome_market_tt" to ("ImWideWelcomeMarketTt" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Tv" to ("im_wide_welcome_market_tv" to ("ImWideWelcomeMarketTv" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Tw" to ("im_wide_welcome_market_tw" to ("ImWideWelcomeMarketTw" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Tz" to ("im_wide_welcome_market_tz" to ("ImWideWelcomeMarketTz" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ua" to ("im_wide_welcome_market_ua" to ("ImWideWelcomeMarketUa" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ug" to ("im_wide_welcome_market_ug" to ("ImWideWelcomeMarketUg" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Um" to ("im_wide_welcome_market_um" to ("ImWideWelcomeMarketUm" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Us" to ("im_wide_welcome_market_us" to ("ImWideWelcomeMarketUs" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Uy" to ("im_wide_welcome_market_uy" to ("ImWideWelcomeMarketUy" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Uz" to ("im_wide_welcome_market_uz" to ("ImWideWelcomeMarketUz" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Va" to ("im_wide_welcome_market_va" to ("ImWideWelcomeMarketVa" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Vc" to ("im_wide_welcome_market_vc" to ("ImWideWelcomeMarketVc" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ve" to ("im_wide_welcome_market_ve" to ("ImWideWelcomeMarketVe" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Vg" to ("im_wide_welcome_market_vg" to ("ImWideWelcomeMarketVg" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Vi" to ("im_wide_welcome_market_vi" to ("ImWideWelcomeMarketVi" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Vn" to ("im_wide_welcome_market_vn" to ("ImWideWelcomeMarketVn" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Vu" to ("im_wide_welcome_market_vu" to ("ImWideWelcomeMarketVu" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Wf" to ("im_wide_welcome_market_wf" to ("ImWideWelcomeMarketWf" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ws" to ("im_wide_welcome_market_ws" to ("ImWideWelcomeMarketWs" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Xk" to ("im_wide_welcome_market_xk" to ("ImWideWelcomeMarketXk" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Ye" to ("im_wide_welcome_market_ye" to ("ImWideWelcomeMarketYe" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Yt" to ("im_wide_welcome_market_yt" to ("ImWideWelcomeMarketYt" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Za" to ("im_wide_welcome_market_za" to ("ImWideWelcomeMarketZa" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Zm" to ("im_wide_welcome_market_zm" to ("ImWideWelcomeMarketZm" to "WideWelcomeMarket")),
                "Im Wide Welcome Market Zw" to ("im_wide_welcome_market_zw" to ("ImWideWelcomeMarketZw" to "WideWelcomeMarket")),
            ),
            columns = 3,
            composable = `lambda$963708318`
        )
    }
}
