/*
 * Accumulates text and style runs for a block of CEA-608 caption rows and turns them into a media3
 * Cue. Characters go into pendingText, capped at the 32 cells that buildCue also uses as the row
 * width. Earlier rows sit in completedLines, and styleRuns mark where underline, italic and colour
 * change within the pending text. buildCue joins the completed rows with the styled pending row,
 * then derives the horizontal position from indent and tab offset and the line from anchorRow,
 * captionMode and rowCount.
 */
package com;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.cea.Cea608Decoder;

import java.util.ArrayList;

public final class Cea608CaptionBuilder {
	/**
	 * Row the cue is anchored to, starting at 15; buildCue turns values above 7 into negative line
	 * numbers counted from the bottom.
	 */
	public int anchorRow;

	public int captionMode;

	public final StringBuilder pendingText;

	public final ArrayList completedLines;

	/**
	 * CaptionStyleRun entries; buildStyledText applies each one from its startIndex up to the next
	 * run's startIndex.
	 */
	public final ArrayList styleRuns;

	/**
	 * Added to tabOffset to give the start padding in cells.
	 */
	public int indent;

	public int tabOffset;

	/**
	 * Number of rows in the block; in captionMode 1 it shifts the line up so that the anchor row
	 * is the block's last row.
	 */
	public int rowCount;

	public Cea608CaptionBuilder(int captionMode, int rowCount) {
		styleRuns = new ArrayList();
		completedLines = new ArrayList();
		pendingText = new StringBuilder();

		this.captionMode = captionMode;
		styleRuns.clear();
		completedLines.clear();

		pendingText.setLength(0);
		// bottom row
		anchorRow = 15;
		indent = 0;
		tabOffset = 0;
		this.rowCount = rowCount;
	}

	public final void appendChar(char c) {
		// Characters beyond the 32nd are silently dropped.
		if (pendingText.length() < 32)
			pendingText.append(c);

	}

	public final void backspace() {
		int length = pendingText.length();
		if (length > 0) {
			pendingText.delete(length - 1, length);
			// Pull back style runs that started at the removed position
			for (int j = styleRuns.size() - 1; j >= 0; j--) {
				CaptionStyleRun location = (CaptionStyleRun) styleRuns.get(j);
				// Scanning stops at the first run that does not start at the old end, so only
				// trailing runs at that index move. Example: "ABC" with a run at 3 becomes "AB"
				// with the run at 2.
				if (location.startIndex != length)
					return;
				location.startIndex = location.startIndex - 1;
			}
		}
	}

	public final boolean isEmpty() {
		return styleRuns.isEmpty() && completedLines.isEmpty() && pendingText.length() == 0;
	}

	public final Cue buildCue(int positionAnchorType) {
		SpannableStringBuilder cueSpan = new SpannableStringBuilder();

		for (int i = 0; i < completedLines.size(); i++) {
			cueSpan.append((CharSequence) completedLines.get(i));
			cueSpan.append('\n');
		}

		cueSpan.append(buildStyledText());
		// Returns null only when there are no completed rows and no pending text, so callers must
		// handle a missing cue.
		if (cueSpan.length() == 0)
			return null;


		int startPadding = tabOffset + indent;
		// The length counts earlier rows and their newlines. Example: tabOffset 0, indent 4 and 10
		// characters give startPadding 4, endPadding 18 and delta -14.
		int endPadding = 32 - startPadding - cueSpan.length();
		int startEndPaddingDelta = startPadding - endPadding;

		if (positionAnchorType == Cue.TYPE_UNSET) {
			// Only captionMode 2 centres or end-anchors. Nearly equal padding (|delta| < 3) or
			// overflow centres the cue, and more left padding end-anchors it; the example above
			// stays start-anchored.
			if (captionMode == 2 && (Math.abs(startEndPaddingDelta) < 3 || endPadding < 0))
				positionAnchorType = Cue.ANCHOR_TYPE_MIDDLE;
			else if (captionMode == 2 && startEndPaddingDelta > 0)
				positionAnchorType = Cue.ANCHOR_TYPE_END;
			else
				positionAnchorType = Cue.ANCHOR_TYPE_START;

		}

		float position;
		if (positionAnchorType != Cue.ANCHOR_TYPE_MIDDLE) {
			int cellPosition = positionAnchorType == Cue.ANCHOR_TYPE_END ? (32 - endPadding) : startPadding;
			// Maps cells 0..32 onto 0.1..0.9 of the width; startPadding 4 gives 4/32 * 0.8 + 0.1 =
			// 0.2.
			position = ((float) cellPosition / 32) * 0.8f + 0.1f;
		}
		else {
			position = 0.5f;
		}

		int anchorAdjust = anchorRow;
		if (anchorAdjust > 7)
			anchorAdjust -= 17;
		else if (captionMode == 1)
			anchorAdjust -= this.rowCount - 1;


		return new Cue.Builder()
			.setText(cueSpan)
			.setTextAlignment(Layout.Alignment.ALIGN_NORMAL)
			.setLine(anchorAdjust, Cue.LINE_TYPE_NUMBER)
			.setPosition(position)
			.setPositionAnchor(positionAnchorType)
			.build();
	}

	/**
	 * Rebuilds spans over pendingText by walking the style runs in list order, closing each
	 * underline, italic or colour span where a later run changes it. Spans still open at the end
	 * are extended to the end of the text.
	 */
	public final SpannableString buildStyledText() {
		SpannableStringBuilder sb = new SpannableStringBuilder(pendingText);

		int underlineStart = -1; // Index where the current underline began
		int italicStart = -1; // Index where the current italic began
		int color = -1; // Color of the currently open span
		int colorStart = 0; // Index where the current color began

		// Persists across runs, so styles 7 and 8 reuse the colour chosen by an earlier run.
		int nextColor = -1; // Color requested by the latest style run

		boolean italic = false;

		for (int i = 0; i < styleRuns.size(); i++) {
			CaptionStyleRun run = (CaptionStyleRun) styleRuns.get(i);

			boolean underlinePeek = run.underline;

			int style = run.style;
			// style 8 keeps the previous italic and color state
			if (style != 8) {
				// Style 7 turns italic on and keeps the current colour; any other style turns
				// italic off and takes a colour from the decoder's table.
				italic = style == 7;

				if (style != 7)
					nextColor = Cea608Decoder.B[style];

			}


			int startIndex = run.startIndex;
			int following = i + 1;
			int followingIndex = following < styleRuns.size() ? ((CaptionStyleRun) styleRuns.get(following)).startIndex : sb.length();
			// A run with no characters opens or closes no span, but italic and nextColor have
			// already taken its values and carry into later runs.
			if (startIndex == followingIndex)
				continue;

			if (underlineStart != -1 && !underlinePeek) {
				// Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; StyleSpan(2) below is
				// Typeface.ITALIC.
				sb.setSpan(new UnderlineSpan(), underlineStart, startIndex, 33);
				underlineStart = -1;
			}
			else if (underlineStart == -1 && underlinePeek)
				underlineStart = startIndex;


			if (italicStart != -1 && !italic) {
				sb.setSpan(new StyleSpan(2), italicStart, startIndex, 33);
				italicStart = -1;
			}
			else if (italicStart == -1 && italic)
				italicStart = startIndex;


			if (color != nextColor) {
				// -1 means no colour span is open, so the first change only records where the
				// colour starts, and a colour of -1 is never spanned.
				if (color != -1)
					sb.setSpan(new ForegroundColorSpan(color), colorStart, startIndex, 33);

				color = nextColor;
				colorStart = startIndex;
			}
		}

		// Spans still open are closed at the end of the text unless they would be empty.
		if (underlineStart != -1 && underlineStart != sb.length())
			sb.setSpan(new UnderlineSpan(), underlineStart, sb.length(), 33);

		if (italicStart != -1 && italicStart != sb.length())
			sb.setSpan(new StyleSpan(2), italicStart, sb.length(), 33);

		if (colorStart != sb.length() && color != -1)
			sb.setSpan(new ForegroundColorSpan(color), colorStart, sb.length(), 33);

		return new SpannableString(sb);
	}
}
