/*
 * Mutable holder that pairs a category name with its array of OpenHour entries; getHours returns
 * the stored array itself.
 */
package mcdonalds.dataprovider.pelrabex.restaurant.model;

public class OpenHourCategory {

	private String categoryName;

	private OpenHour[] hours;

	public String getCategoryName() {
		return categoryName;
	}

	public OpenHour[] getHours() {
		return hours;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setHours(OpenHour[] hours) {
		this.hours = hours;
	}
}
