package mcdonalds.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.OnClickPageIndicatorListener;
import com.ralnotra.quavaza.R;
import com.PageClickListener;

import mcdonalds.dataprovider.MarketConfiguration;

/**
 * A radio button based page indicator.
 */
public class PageIndicator extends RadioGroup {

    /**
     * -1 means no page is selected yet, so the first setCurrentPage call always applies.
     */
    public int currentPage = -1;

    public OnClickPageIndicatorListener onClickPageIndicatorListener;

    public final PageClickListener pageClickListener = new PageClickListener(8, this);

    public int pageCount;

    public PageIndicator(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Get the current page of the indicator.
     *
     * @return Current page.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Get the click listener for the page indicator.
     *
     * @return Current click listener.
     */
    public OnClickPageIndicatorListener getOnClickPageIndicator() {
        return onClickPageIndicatorListener;
    }

    /**
     * Set the current page for the indicator.
     *
     * @param currentPage Current page to set.
     */
    public void setCurrentPage(final int currentPage) {
        // Clamps to 0..childCount-1; with no children the page becomes 0 and getChildAt returns
        // null, hence the null check.
        final int page = Math.max(Math.min(currentPage, getChildCount() - 1), 0);
        // An unchanged page returns early, so the button is not checked again.
        if (this.currentPage != page) {
            this.currentPage = page;
            final RadioButton btn = (RadioButton) getChildAt(page);
            if (btn != null) {
                btn.setChecked(true);
            }
        }
    }

    /**
     * Set the click listener for the page indicator.
     *
     * @param onClickPageIndicatorListener OnClickPageIndicatorListener to set.
     */
    public void setOnClickPageIndicator(final OnClickPageIndicatorListener onClickPageIndicatorListener) {
        this.onClickPageIndicatorListener = onClickPageIndicatorListener;
    }

    /**
     * Sets how many indicator buttons to show.
     *
     * @param pageCount Number of indicator buttons.
     */
    public void setPageCount(final int pageCount) {
        this.pageCount = pageCount;
        // Shrinks by removing trailing buttons or grows by appending; existing buttons are kept.
        if (getChildCount() > this.pageCount) {
            // Remove leftover views
            removeViews(this.pageCount, getChildCount() - this.pageCount);
        } else {
            final LayoutInflater inflater =
                    (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int index = getChildCount(); index < this.pageCount; index++) {
                final RadioButton view;
                // Any main theme other than GREEN gets the red button layout.
                switch (MarketConfiguration.getMainTheme()) {
                    case GREEN:
                        // Inflated without a parent, so the button's layout comes from the params
                        // built below.
                        view = (RadioButton) inflater.inflate(R.layout.page_indicator_button_green, null);
                        break;
                    default:
                        view = (RadioButton) inflater.inflate(R.layout.page_indicator_button_red, null);
                }
                view.setOnClickListener(pageClickListener);
                final LayoutParams params = new LayoutParams(getContext(), null);
                // The same margin goes on the left and right of every button, with none on top or
                // bottom.
                final int margins = (int) getResources().getDimension(R.dimen.GMA_lite_PageIndicator_button_margin);
                params.setMargins(margins, 0, margins, 0);
                addView(view, params);
            }
        }
    }
}
