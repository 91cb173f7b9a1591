/*
 * Implements one Function1 whose invoke picks a body by the constructor's kind value. That lets a
 * single class serve as a semantics block, a draw callback, two lazy-list content builders, a
 * text-buffer edit, pointer coordinate readers, a serial-descriptor builder, a set of character
 * tests and a few conversions. Each call casts its untyped argument to the type its branch
 * expects, does the work, and returns the branch's last expression; that is Unit for branches that
 * only set properties or call methods. kind is a val and invoke keeps no other state, so an
 * instance runs the same branch on every call. The Suppress annotation silences the compiler's
 * visibility errors, so members not public to this module can be referenced here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.indirect.IndirectPointerInputChange
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import app.gmal.mop.javascript.JavascriptValue
import com.ralnotra.gmao.design_assets.showcase.ComposableSingletons
import dev.mokkery.internal.utils.bestName
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlin.reflect.KClass

// Several small lambdas share this class; kind selects which body runs.
class DispatchLambda8(val kind: Int) : (Any?) -> Any? {
    /**
     * The caller must pass a p1 whose type matches its kind. A mismatch fails with
     * ClassCastException at the cast, before any property is set or method called. The when has no
     * exhaustiveness check beyond its else, so an unknown kind silently takes the Pair branch
     * instead of failing.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        
        // Kinds 0, 2 and 3 run identical bodies, so a holder of any of the three gets the same
        // checkbox role.
        0 -> {
            // Assigning role reports the node to accessibility services as a checkbox. An
            // assignment is not an expression, so the block and the branch yield Unit.
            run { (p1 as SemanticsPropertyReceiver).role = Role.Checkbox }
            
        }
        
        // Kind 1 gives only the button role, while kind 25 adds heading on top of the same role.
        1 -> {
            run { (p1 as SemanticsPropertyReceiver).role = Role.Button }
            
        }
        
        // Same checkbox body as kind 0.
        2 -> {
            run { (p1 as SemanticsPropertyReceiver).role = Role.Checkbox }
            
        }
        
        // Same checkbox body as kind 0.
        3 -> {
            run { (p1 as SemanticsPropertyReceiver).role = Role.Checkbox }
            
        }
        
        // A draw callback that adds no drawing of its own before or after the content.
        4 -> {
            // drawContent renders the wrapped node's own content. Without this call, nothing
            // beneath the modifier would be drawn at all.
            run { val drawScope = p1 as ContentDrawScope
        drawScope.drawContent() }
            
        }
        
        // Builds a fixed list of four sticky headers and five items. The final two item calls run
        // back to back, so the last header covers both of them.
        5 -> {
            // No keys are passed, so each entry is identified by its position. Inserting, removing
            // or reordering a call shifts the identity of every later entry and can drop its saved
            // state.
            run { val lazyListScope = p1 as LazyListScope
        // Entries are appended in call order, so this header is index 0 and the final item is
        // index 8.
        lazyListScope.stickyHeader(content = ComposableSingletons.IconShowcaseViewKt.lambdaMinus1959731386)
        // Each item is placed right after the header before it and scrolls beneath that header
        // while the header stays pinned.
        lazyListScope.item(content = ComposableSingletons.IconShowcaseViewKt.lambda642856402)
        // When this header reaches the top, it replaces the previous pinned header.
        lazyListScope.stickyHeader(content = ComposableSingletons.IconShowcaseViewKt.lambdaMinus1419128081)
        lazyListScope.item(content = ComposableSingletons.IconShowcaseViewKt.lambdaMinus3230085)
        lazyListScope.stickyHeader(content = ComposableSingletons.IconShowcaseViewKt.lambdaMinus2078194162)
        lazyListScope.item(content = ComposableSingletons.IconShowcaseViewKt.lambdaMinus662296166)
        lazyListScope.stickyHeader(content = ComposableSingletons.IconShowcaseViewKt.lambda1557707053)
        lazyListScope.item(content = ComposableSingletons.IconShowcaseViewKt.lambdaMinus1321362247)
        // Index 8: a second item under the fourth header, with no header of its own.
        lazyListScope.item(content = ComposableSingletons.IconShowcaseViewKt.lambdaMinus1980428328) }
            
        }
        
        // Follows the pattern of kind 5. Its ComposableSingletons is referenced by full name from
        // a different package than the imported one, so the two branches draw from separate
        // content holders. It registers 53 header-item pairs followed by one trailing item, 107
        // entries in all.
        6 -> {
            // Every stickyHeader and item call below runs each time this content block runs;
            // Compose then composes only the entries that are visible.
            run { val lazyListScope = p1 as LazyListScope
        // Headers take the even indices 0 to 104 and items the odd indices 1 to 105. The trailing
        // item takes 106.
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1936453309)
        // As in kind 5, there are no keys, so positions are the identities and inserting a pair
        // shifts every later pair by two.
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda666134479)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1395850004)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda20047992)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus2054916085)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus639018089)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1580985130)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1298084170)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda921919049)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1957150251)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda262852968)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1678750964)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus396213113)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1019684883)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1055279194)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda360618802)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1714345275)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus298447279)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1921555940)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus957513360)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda574911362)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1518076278)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus84154719)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda859010197)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus743220800)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda199944116)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1402286881)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus459121965)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus2061352962)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1118188046)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1574548253)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1777254127)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda915482172)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1858647088)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda256416091)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1199581007)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus402649990)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda540514926)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1061716071)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus118551155)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1618699331)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1733103049)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda959633250)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1902798166)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda300567169)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1243732085)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus358498912)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda584666004)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1017564993)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus74400077)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1676631074)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus733466158)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1959270141)
        // Midway through, the pattern still holds: this item is index 53, directly under the
        // header at 52. (69 + 52 = 121 is the header, 122 is its item.)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1392532239)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1300204060)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus2051598320)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda641137979)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1584302895)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus17928102)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda925236814)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1632479996)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus689315080)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda2003421219)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1348381161)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1344355138)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus2007447242)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda685289057)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1628453973)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda26222976)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda969387892)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus632843105)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda310321811)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1291909186)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus348744270)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1950975267)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1007810351)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1684925948)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1666876432)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1025859867)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1969024783)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus588692027)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda354472889)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1247758108)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus304593192)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1906824189)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus963659273)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1729077026)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1622725354)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1070010945)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda2013175861)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda410944864)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1354109780)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus248121217)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda695043699)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus907187298)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda35977618)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1566253379)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus623088463)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda2069647836)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus1282154544)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda455095942)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda1398260858)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus203970139)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda739194777)
        lazyListScope.stickyHeader(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus863036220)
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambda80128696)
        // Index 106 follows another item with no header between, so it scrolls under the last
        // header registered above, which is index 104.
        lazyListScope.item(content = com.ralnotra.gmal.design_assets.showcase.ComposableSingletons.IconShowcaseViewKt.lambdaMinus578937385) }
            
        }
        
        // Kinds 7, 13, 14 and 15 run the same body.
        7 -> {
            // Removes the node from what accessibility services see. The block yields Unit.
            run { (p1 as SemanticsPropertyReceiver).hideFromAccessibility() }
            
        }
        
        8 -> {
            run { val placementScope = p1 as Placeable.PlacementScope
         }
            
        }
        
        // Edits the buffer the caller supplies and returns Unit; nothing is read back from it
        // here.
        9 -> {
            // The call reaches into the buffer's composition handling, one of the members the
            // file-level Suppress makes reachable.
            run { (p1 as TextFieldBuffer).commitComposition() }
            
        }
        
        // Kinds 10 and 26 run the same body.
        10 -> {
            // Marks the node as a heading for accessibility navigation, without changing its role.
            run { (p1 as SemanticsPropertyReceiver).heading() }
            
        }
        
        // Kinds 11 and 12 read the two axes of the same position, so a caller can pair them to get
        // the full offset.
        11 -> {
            // Returns the x coordinate as a boxed Float, because invoke returns Any?. Callers must
            // cast it back before doing arithmetic.
            run { (p1 as IndirectPointerInputChange).position.x }
            
        }
        
        // Counterpart of kind 11 for the vertical axis.
        12 -> {
            // Returns the y coordinate, boxed the same way.
            run { (p1 as IndirectPointerInputChange).position.y }
            
        }
        
        // Same body as kind 7.
        13 -> {
            run { (p1 as SemanticsPropertyReceiver).hideFromAccessibility() }
            
        }
        
        // Same body as kind 7.
        14 -> {
            run { (p1 as SemanticsPropertyReceiver).hideFromAccessibility() }
            
        }
        
        // Same body as kind 7.
        15 -> {
            run { (p1 as SemanticsPropertyReceiver).hideFromAccessibility() }
            
        }
        
        // Describes a class with two Long elements in fixed order: epochSeconds at index 0 and
        // nanosecondsOfSecond at index 1. Encoders and decoders address elements by these indices,
        // so swapping the two calls changes the field order of any format that relies on it.
        16 -> {
            run { val builder = p1 as ClassSerialDescriptorBuilder
        // The last argument is false, so epochSeconds is declared not optional. No annotations are
        // attached.
        builder.element("epochSeconds", Long.serializer().descriptor, emptyList(), false)
        // The last argument is true, so nanosecondsOfSecond is declared optional and a format may
        // leave it out. Both elements reuse the built-in Long descriptor.
        builder.element("nanosecondsOfSecond", Long.serializer().descriptor, emptyList(), true) }
            
        }
        
        // Kinds 17 and 18 both test for a dash. Each returns a boxed Boolean.
        17 -> {
            // True only for '-'. A non-Char argument throws at the cast rather than yielding
            // false.
            run { ((p1 as Char) == '-') }
            
        }
        
        // Same dash test as kind 17.
        18 -> {
            run { ((p1 as Char) == '-') }
            
        }
        
        // Accepts the letter T in either case: 'T' and 't' give true, and any other char, such as
        // ' ', gives false.
        19 -> {
            // The || stops after the first comparison, so for 'T' the second test never runs.
            run { val character = p1 as Char
        (character == 'T') || (character == 't') }
            
        }
        
        // Kinds 20 and 21 both test for a colon.
        20 -> {
            // True only for ':'. Every other char gives false.
            run { ((p1 as Char) == ':') }
            
        }
        
        // Same colon test as kind 20.
        21 -> {
            run { ((p1 as Char) == ':') }
            
        }
        
        // Checks whether the char lies in a contiguous code range.
        22 -> {
            // '0'..'9' are consecutive codes, so '5' gives true. 'a' gives false, and so does any
            // digit outside this ASCII range.
            run { ((p1 as Char) in '0'..'9') }
            
        }
        
        // Returns whatever bestName yields for the class, unchanged, as the invoke result.
        23 -> {
            run { (p1 as KClass<*>).bestName() }
            
        }
        
        24 -> {
            run { val placementScope = p1 as Placeable.PlacementScope
         }
            
        }
        
        // Combines the heading of kind 10 with the button role of kind 1 on one node.
        25 -> {
            // Both settings apply to the same receiver. They are independent properties, so their
            // order does not change the result.
            run { val semantics = p1 as SemanticsPropertyReceiver
        semantics.heading()
        semantics.role = Role.Button }
            
        }
        
        // Same body as kind 10.
        26 -> {
            run { (p1 as SemanticsPropertyReceiver).heading() }
            
        }
        
        // Kinds 27 and 28 run the same conversion.
        27 -> {
            run { val value = p1 as JavascriptValue
        // The branch returns what toJavascript yields, without inspecting or wrapping it.
        value.toJavascript() }
            
        }
        
        // Same conversion as kind 27.
        28 -> {
            run { val value = p1 as JavascriptValue
        value.toJavascript() }
            
        }
        
        else -> {
            // Reached for any kind not matched above, including negative numbers and anything
            // above 28. Because of type erasure, the cast checks only that p1 is a Pair, not its
            // element types.
            val pair = p1 as Pair<*, *>
            // Returns the pair's first element after casting it to CharSequence. The second
            // element is never read. A first element that is null or not a CharSequence makes the
            // cast throw.
            pair.first as CharSequence
        }
    }
}
