/*
 * Renders a 3×3 sliding-tile puzzle cut from a randomly chosen drawable. It moves through three
 * screens: an intro with a start button, the playing board, and a completion screen with confetti
 * and a restart button. splitImage cuts the picture into nine row-major pieces. shuffleTiles wraps
 * those pieces in Tile values, reorders them with solvableShuffle until isSolvable accepts the
 * order, and stores the list in tilesState. SlidingPuzzleBase draws that list; on a valid tap or
 * drag it calls moveTileToEmpty, which swaps the tile with the blank, writes the new list back
 * through setTiles and reports the win once every id sits in its home cell.
 */
package com.ralnotra.compose.ui.figmacomponents

import android.graphics.Bitmap
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralnotra.compose.ui.components.text.Headline4
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingExtraSmallSecondary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.lightForegroundPrimary
import com.ralnotra.compose.ui.theme.backgroundPrimary
import com.ralnotra.compose.ui.utils.extensions.drawableToBitmap
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import quavaza.platform_compose.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shared.utils.simplifyMethodName
import kotlin.math.abs

@Composable
fun SlidingPuzzle(
    idPath: String,
    backgroundColor: Color,
    density: Dp,
    briefDetailsTranslation: CommonErrorState.Translations?,
    puzzleGameStarted: () -> Unit,
    puzzleGameRestarted: () -> Unit,
    puzzleGameCompleted: () -> Unit
) {
    // Reads the name of the method enclosing an anonymous object, which is this composable,
    // through reflection, and falls back to an empty string if none is found; the result is
    // appended to the incoming idPath and the extended path is handed to every child and test tag.
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val idPath = "$idPath/$composableName"
    val idList = listOf(
        R.drawable.il_sq_puzzle_1,
        R.drawable.il_sq_puzzle_2,
        R.drawable.il_sq_puzzle_3,
        R.drawable.il_sq_puzzle_4
    )
    val context = LocalContext.current
    // The chosen drawable is remembered, so it stays the same across recompositions and changes
    // only when the restart button picks a new one.
    var imageId by remember { mutableStateOf(idList.random()) }
    // Not remembered, so the bitmap is rebuilt from the current imageId on every recomposition of
    // this composable.
    var bitmap = context.drawableToBitmap(imageId, backgroundColor)
    val spacing = SpatialSystem.xxsmall.value.dp

    // Nine pieces in row-major order: the piece at index i belongs to the tile with id i + 1, so
    // index 0 is the top-left piece and index 8 is the bottom-right one.
    var fullRes = splitImage(bitmap, 3, 3)

    // The confetti composition loads asynchronously; its value stays null until loading finishes.
    val compositionTarget =
        rememberLottieComposition(LottieCompositionSpec.Asset("lottie_overlay_confetti_animation.json"))
    var isStarted by remember { mutableStateOf(false) }
    var isCompleted by remember { mutableStateOf(false) }
    // Stays empty until the start button runs shuffleTiles; SlidingPuzzleBase therefore only sees
    // a filled list.
    var tilesState by remember { mutableStateOf(emptyList<Tile>()) }

    // Lays the pieces out in order, shuffles them into a solvable board and starts the game
    fun shuffleTiles() {
        val gridSize = 3
        val totalTiles = gridSize * gridSize
        // Builds the solved layout first, so that a tile's id, its home row and column, and its
        // piece index all agree.
        val seedTiles = ArrayList<Tile>(totalTiles).apply {
            repeat(totalTiles) { i ->
                if (i == totalTiles - 1) {
                    // The last slot becomes the blank, with id 9 and home cell (2, 2). These
                    // literals only match a 3×3 grid. It still carries the bottom-right piece,
                    // although that piece is drawn only after the win.
                    add(
                        Tile(
                            9,
                            true,
                            2,
                            2,
                            fullRes[i]
                        )
                    )
                } else {
                    // For example, i = 4 gives id 5 at row 1, column 1, holding the centre piece.
                    add(
                        Tile(
                            i + 1,
                            false,
                            i / gridSize,
                            i % gridSize,
                            fullRes[i]
                        )
                    )
                }
            }
        }

        // Returns a random order that isSolvable accepts for this grid size, with rows and columns
        // already taken from each list index.
        val solvable = seedTiles.solvableShuffle(gridSize)
        // Lays the shuffled order out again, row-major by list index, so each tile's position
        // matches its place in the list.
        val shuffled = solvable.mapIndexed { i, tile ->
            tile.copy(row = i / gridSize, col = i % gridSize)
        }

        tilesState = shuffled
        // Both flags are set here, so a restart from the completion screen falls through to the
        // playing branch: isStarted is already true and isCompleted goes back to false.
        isStarted = true
        isCompleted = false
    }

    Column(
        modifier = Modifier
            .padding(horizontal = SpatialSystem.xxlarge.value.dp)
            .clip(RoundedCornerShape(CornerRadius.m.value.dp))
            .background(Colors.backgroundPrimary())
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Branch order matters. The intro shows until the first start; after that, isCompleted
        // picks between the completion screen and the board.
        if (!isStarted) {
            Column(
                modifier = Modifier
                    .padding(SpatialSystem.xxlarge.value.dp)
                    .wrapContentHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // ContentScale.None draws the picture at its intrinsic size, unscaled, as a
                // preview of the solved image.
                Image(
                    painter = painterResource(imageId),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .semantics { },
                    contentScale = ContentScale.None
                )
                Spacer(Modifier.height(SpatialSystem.xxlarge.value.dp))
                Headline4(
                    idPath,
                    text = briefDetailsTranslation?.puzzleInitialHeadline ?: ""
                )
                Spacer(Modifier.height(SpatialSystem.small.value.dp))
                TextMediumRegular(
                    idPath,
                    briefDetailsTranslation?.puzzleInitialBody ?: ""
                )
                Spacer(Modifier.height(SpatialSystem.large.value.dp))
                // The started callback fires before the tiles are shuffled and the screen switches
                // to the board.
                FloatingExtraSmallSecondary(
                    idPath,
                    onClick = {
                        puzzleGameStarted()
                        shuffleTiles()
                    },
                    label = briefDetailsTranslation?.puzzleStartButtonText ?: ""
                )
            }
        } else if (isCompleted) {
            // Both children align to the top start corner. The Lottie animation is declared
            // second, so it draws over the completion text and button.
            Box(contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier
                        .padding(SpatialSystem.xxlarge.value.dp)
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Image(
                        painter = painterResource(imageId),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .semantics { },
                        contentScale = ContentScale.None
                    )
                    Spacer(Modifier.height(SpatialSystem.xxlarge.value.dp))
                    Headline4(
                        idPath,
                        text = briefDetailsTranslation?.puzzleCompletedHeadline ?: ""
                    )
                    Spacer(Modifier.height(SpatialSystem.small.value.dp))
                    TextMediumRegular(
                        idPath,
                        briefDetailsTranslation?.puzzleCompletedBody ?: ""
                    )
                    Spacer(Modifier.height(SpatialSystem.large.value.dp))
                    // The handler recomputes bitmap and fullRes itself because the new imageId
                    // only takes effect on the next recomposition. shuffleTiles reads the captured
                    // fullRes variable, so without these assignments the new tiles would carry the
                    // previous picture's pieces.
                    FloatingExtraSmallSecondary(
                        idPath,
                        onClick = {
                            puzzleGameRestarted()
                            imageId = idList.random()
                            bitmap = context.drawableToBitmap(imageId, backgroundColor)
                            fullRes = splitImage(bitmap, 3, 3)
                            shuffleTiles()
                        },
                        label = briefDetailsTranslation?.puzzleRestartButtonText ?: ""
                    )
                }
                // iterations = 1 plays the confetti once each time this branch is composed.
                LottieAnimation(
                    composition = compositionTarget.value,
                    modifier = Modifier,
                    iterations = 1
                )
            }
        } else {
            Column(
                modifier = Modifier
                    .padding(SpatialSystem.xxlarge.value.dp)
                    .wrapContentHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Receives the pieces so the winning move can fill the blank with the last piece.
                // The density parameter sets the tile size. setSolved is called only with true in
                // the code shown, which moves the screen to the completion branch.
                SlidingPuzzleBase(
                    idPath = idPath,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    tiles = tilesState,
                    setTiles = { tilesState = it },
                    pieces = fullRes,
                    tileSize = density,
                    spacing = spacing,
                    gridSize = 3,
                    setSolved = {
                        isCompleted = it
                        puzzleGameCompleted()
                    })
                Spacer(Modifier.height(SpatialSystem.large.value.dp))
                // Passes an empty id path, so this text does not get the composable-specific path.
                TextMediumRegular(
                    "",
                    briefDetailsTranslation?.puzzleInstructions ?: "",
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
        }
    }
}

@Composable
fun SlidingPuzzleBase(
    idPath: String,
    modifier: Modifier,
    tiles: List<Tile>,
    setTiles: (List<Tile>) -> Unit,
    pieces: List<Bitmap>,
    tileSize: Dp,
    spacing: Dp,
    gridSize: Int,
    setSolved: (Boolean) -> Unit
) {
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val idPath = "$idPath/$composableName"
    // The blank cell is a faint tint of the foreground colour at 15% opacity.
    val emptyTileColor = Colors.lightForegroundPrimary().copy(alpha = 0.15f)
    // The distance between the top-left corners of neighbouring cells; a tile at column c is
    // placed at c × totalOffset.
    val totalOffset = tileSize + spacing

    // Sized to fit exactly gridSize tiles with gaps only between them. For example, 80dp tiles
    // with 4dp spacing give a step of 84dp and a 3 × 84 − 4 = 248dp square.
    Box(
        modifier = modifier
            .size(gridSize * totalOffset - spacing)
            .background(Color.Transparent),
        contentAlignment = Alignment.TopStart
    ) {
        // Each tile, the blank included, gets its own animation state, gesture handlers and card.
        tiles.forEach { tile ->
            val shakeOffset = remember { Animatable(0f) }
            val coroutineScope = rememberCoroutineScope()

            // When a move changes the tile's column or row, the target changes and the card slides
            // to the new cell instead of jumping.
            val animatedX = animateDpAsState(
                targetValue = tile.col * totalOffset
            )
            val animatedY = animateDpAsState(
                targetValue = tile.row * totalOffset
            )

            Card(
                modifier = Modifier
                    .offset {
                        // The offset is read in the lambda, at placement time. The shake adds only
                        // to x, so a rejected tile wobbles sideways in place.
                        IntOffset(
                            (animatedX.value + shakeOffset.value.dp).roundToPx(),
                            animatedY.value.roundToPx()
                        )
                    }
                    .size(tileSize)
                    .pointerInput(tile, tiles) {
                        // The drag total is kept per gesture; it is reset at the start of each
                        // drag and judged only when the drag ends.
                        var totalDrag = Offset.Zero
                        detectDragGestures(
                            onDragStart = { totalDrag = Offset.Zero },
                            onDragEnd = {
                                val empty = tiles.firstOrNull { it.isEmpty }
                                val direction = dominantDragDirection(totalDrag)
                                if (empty != null && direction != null &&
                                    canMoveTile(tile, empty, direction, totalDrag)
                                ) {
                                    // Accepted only when the drag leaned mostly along one axis,
                                    // the tile is next to the blank on that axis, and the drag
                                    // pointed towards the blank.
                                    moveTileToEmpty(tile, tiles, setTiles, gridSize, pieces, setSolved)
                                } else {
                                    // Any other drag shakes the tile, including drags on the blank
                                    // itself and drags whose x and y moved equally.
                                    shakeTile(coroutineScope, shakeOffset)
                                }
                            }
                        ) { change, dragAmount ->
                            change.consume()
                            // Consuming each change keeps the drag from reaching enclosing
                            // scrollable or draggable parents.
                            totalDrag += dragAmount
                        }
                    }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            val empty = tiles.firstOrNull { it.isEmpty }
                            if (empty != null &&
                                abs(tile.row - empty.row) + abs(tile.col - empty.col) == 1
                            ) {
                                // A tap moves the tile when its row and column differ from the
                                // blank's by exactly one step in total (Manhattan distance 1). A
                                // diagonal neighbour gives 2 and the blank itself gives 0; both
                                // shake.
                                moveTileToEmpty(tile, tiles, setTiles, gridSize, pieces, setSolved)
                            } else {
                                shakeTile(coroutineScope, shakeOffset)
                            }
                        }
                    ),
                shape = RectangleShape,
                colors = CardDefaults.cardColors(containerColor = Color.Transparent)
            ) {
                // The blank shows only the tint until the winning move replaces it with a real
                // piece; both branches carry the same test tag.
                if (tile.isEmpty) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(emptyTileColor)
                            .testTag(idPath)
                    )
                } else {
                    // Crop fills the square cell even when an edge piece is a pixel or two larger
                    // than the others because of the split remainder.
                    Image(
                        bitmap = tile.bitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag(idPath),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}

// A tile may only move into the adjacent empty slot when dragged towards it
private fun canMoveTile(tile: Tile, empty: Tile, direction: Direction, dragAmount: Offset): Boolean =
    when (direction) {
        // Example: a tile at (1, 0) with the blank at (1, 1) moves only if the drag's x is
        // positive; a leftward drag is refused even though the two cells are adjacent.
        Direction.HORIZONTAL -> tile.row == empty.row && abs(tile.col - empty.col) == 1 &&
            (tile.col < empty.col && dragAmount.x > 0f || tile.col > empty.col && dragAmount.x < 0f)

        Direction.VERTICAL -> tile.col == empty.col && abs(tile.row - empty.row) == 1 &&
            (tile.row < empty.row && dragAmount.y > 0f || tile.row > empty.row && dragAmount.y < 0f)
    }

/**
 * Picks the axis with the larger absolute movement. For example, (30, −10) is horizontal. Equal
 * magnitudes, including a drag that ends where it started, give null, so no move is made.
 */
private fun dominantDragDirection(dragAmount: Offset): Direction? {
    val absX = abs(dragAmount.x)
    val absY = abs(dragAmount.y)
    return when {
        absX > absY -> Direction.HORIZONTAL
        absY > absX -> Direction.VERTICAL
        else -> null
    }
}

/**
 * Runs in the tile's own remembered scope: two swings to +8 and −8, then back to 0, five 40ms
 * steps or about 200ms in all. Each value is applied as dp to the tile's x offset.
 */
private fun shakeTile(coroutineScope: CoroutineScope, shakeOffset: Animatable<Float, AnimationVector1D>) {
    coroutineScope.launch {
        repeat(2) {
            shakeOffset.animateTo(8f, tween(40))
            shakeOffset.animateTo(-8f, tween(40))
        }
        shakeOffset.animateTo(0f, tween(40))
    }
}

/**
 * Swaps the given tile with the blank and sends the new list up through setTiles. If the swap
 * completes the picture, the blank becomes the last piece and setSolved(true) is called. The
 * caller is responsible for checking adjacency before calling.
 */
fun moveTileToEmpty(
    tile: Tile,
    tiles: List<Tile>,
    setTiles: (List<Tile>) -> Unit,
    gridSize: Int,
    pieces: List<Bitmap>,
    setSolved: (Boolean) -> Unit
) {
    // Without a blank there is nothing to swap, so the function returns without calling setTiles.
    val empty = tiles.firstOrNull { it.isEmpty } ?: return
    val newTiles = tiles.toMutableList()
    // indexOf finds the entry equal to this tile, so the tile must come from the current list.
    val tileIndex = newTiles.indexOf(tile)
    val emptyIndex = newTiles.indexOf(empty)

    // The tile's old position is saved before its list entry is replaced, so the blank can take
    // that position.
    val tileRow = tile.row
    val tileCol = tile.col

    // Only positions are exchanged; each tile keeps its list index, which keeps per-index
    // animation state in SlidingPuzzleBase attached to the right tile.
    newTiles[tileIndex] = tile.copy(row = empty.row, col = empty.col)
    newTiles[emptyIndex] = empty.copy(row = tileRow, col = tileCol)

    setTiles(newTiles)

    // Check win condition
    val solved = newTiles.all {
        // The home cell comes from the id. For example, id 6 on a 3-wide grid belongs at row (6 −
        // 1) / 3 = 1, column (6 − 1) % 3 = 2. The blank, id 9, belongs at (2, 2).
        val correctRow = (it.id - 1) / gridSize
        val correctCol = (it.id - 1) % gridSize
        it.row == correctRow && it.col == correctCol
    }

    if (solved) {
        // Fill the empty slot with the last piece
        val fixedTiles = newTiles.map {
            // On a win, the blank gets the bottom-right piece so the finished picture has no gap.
            // A second setTiles call then replaces the list just sent.
            if (it.isEmpty) it.copy(isEmpty = false, bitmap = pieces.last()) else it
        }
        setTiles(fixedTiles)
        setSolved(true)
    }
}

/**
 * Counts pairs of non-blank tiles whose ids appear in descending order in list order. For example,
 * ids 2, 1, 3 give one inversion. Eight tiles mean at most 28 pairs.
 */
fun List<Tile>.inversionCount(): Int {
    val nums = filter { !it.isEmpty }.map { it.id }
    var count = 0
    for (i in nums.indices) {
        for (j in i + 1 until nums.size) {
            if (nums[i] > nums[j]) count++
        }
    }
    return count
}

/**
 * List order must match row-major board order, because inversions are counted in list order. first
 * throws if no tile is blank, so the list must contain one.
 */
fun List<Tile>.isSolvable(gridSize: Int): Boolean {
    val inversions = inversionCount()
    // Zero-based from the top; the even-grid rule turns it into a count from the bottom.
    val blankRow = first { it.isEmpty }.row

    // For 3×3 the blank row is ignored. For example, 4 inversions pass and 5 are rejected. On a
    // 4-wide grid with the blank on the bottom row, gridSize − 3 = 1, so the inversion count must
    // be even.
    return if (gridSize % 2 == 1) {
        // Odd grid: inversions must be even
        inversions % 2 == 0
    } else {
        // Even grid: inversions + blank row counted from the bottom must be odd
        (inversions + (gridSize - blankRow)) % 2 == 1
    }
}

/**
 * Reshuffles until the parity rule accepts the order; about half of all orders pass, so on average
 * it takes around two tries. The solved layout itself is accepted as well.
 */
fun List<Tile>.solvableShuffle(gridSize: Int): List<Tile> {
    var shuffled: List<Tile>
    do {
        // Positions are rewritten from the new list index before the check, because isSolvable
        // reads the blank's row.
        shuffled = shuffled().mapIndexed { i, tile ->
            tile.copy(row = i / gridSize, col = i % gridSize)
        }
    } while (!shuffled.isSolvable(gridSize))
    return shuffled
}

/**
 * Cuts the bitmap into a rows × cols grid of pieces, returned row-major, so piece index row × cols
 * + col matches the tile id minus one.
 */
fun splitImage(bitmap: Bitmap, rows: Int, cols: Int): List<Bitmap> {
    val pieces = mutableListOf<Bitmap>()
    // Integer division drops the remainder. For example, a 301px width with 3 columns gives 100px
    // pieces. A bitmap narrower than cols gives zero-width pieces, which createBitmap rejects with
    // an exception.
    val pieceWidth = bitmap.width / cols
    val pieceHeight = bitmap.height / rows

    for (row in 0 until rows) {
        for (col in 0 until cols) {
            // The last column and last row take the leftover pixels. In the 301px example, the
            // third column starts at 200 and is 101px wide, so no pixels are lost at the right or
            // bottom edge.
            val piece = Bitmap.createBitmap(
                bitmap,
                col * pieceWidth,
                row * pieceHeight,
                if (col == cols - 1) bitmap.width - col * pieceWidth else pieceWidth,
                if (row == rows - 1) bitmap.height - row * pieceHeight else pieceHeight
            )
            pieces.add(piece)
        }
    }
    return pieces
}
