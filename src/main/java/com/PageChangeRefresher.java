/*
 * Calls adapter.b(false) whenever the pager selects a page or changes its scroll state.
 */
package com;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeRefresher extends ViewPager2.OnPageChangeCallback {

  public final androidx.viewpager2.adapter.b adapter;

  /**
   * Runs on every scroll state change, not only when the pager settles.
   */
  @Override
  public final void onPageScrollStateChanged(int state) {
    adapter.b(false);
  }

  @Override
  public final void onPageSelected(int position) {
    adapter.b(false);
  }

  public PageChangeRefresher(androidx.viewpager2.adapter.b adapter) {
    this.adapter = adapter;
  }
}
