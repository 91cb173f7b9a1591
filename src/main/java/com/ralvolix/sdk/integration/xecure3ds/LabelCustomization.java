/*
 * Holds label styling for the 3-D Secure UI. Heading color, font name and size are declared here,
 * and body text color, font name and size live in fields inherited from BaseLabelCustomization.
 * Every getter returns its stored field and every setter overwrites it.
 */
package com.ralvolix.sdk.integration.xecure3ds;

import com.BaseLabelCustomization;
import com.InvalidValueException;

public class LabelCustomization extends BaseLabelCustomization implements
		com.ralvolix.sdk.integration.xecure3ds.spec.LabelCustomization {

	/** Heading Text Color */
	public String headingTextColor;

	/** Heading Text Font Name */
	public String headingTextFontName;

	/** Heading Text Font Size */
	public int headingTextFontSize;

	@Override
	public String getHeadingTextColor() {
		return headingTextColor;
	}

	@Override
	public String getHeadingTextFontName() {
		return headingTextFontName;
	}

	@Override
	public int getHeadingTextFontSize() {
		// Stays 0 until setHeadingTextFontSize is called, as with any unset int field.
		return headingTextFontSize;
	}

	@Override
	public String getTextColor() {
		// textColor, textFontName and textFontSize are not declared in this class, so they come
		// from the base class.
		return textColor;
	}

	@Override
	public String getTextFontName() {
		return textFontName;
	}

	@Override
	public int getTextFontSize() {
		return textFontSize;
	}

	/**
	 * None of the setters checks its value despite the throws clause, so null colors or negative
	 * sizes are stored as given.
	 */
	@Override
	public void setHeadingTextColor(String headingTextColor) throws InvalidValueException {
		this.headingTextColor = headingTextColor;
	}

	@Override
	public void setHeadingTextFontName(String headingTextFontName) throws InvalidValueException {
		this.headingTextFontName = headingTextFontName;
	}

	@Override
	public void setHeadingTextFontSize(int headingTextFontSize) throws InvalidValueException {
		this.headingTextFontSize = headingTextFontSize;
	}

	@Override
	public void setTextColor(String textColor) throws InvalidValueException {
		this.textColor = textColor;
	}

	@Override
	public void setTextFontName(String textFontName) throws InvalidValueException {
		this.textFontName = textFontName;
	}

	@Override
	public void setTextFontSize(int textFontSize) throws InvalidValueException {
		this.textFontSize = textFontSize;
	}

}
