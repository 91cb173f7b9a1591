/*
 * Guava function that gives a FilterState the configured inverted flag by building a new state,
 * resetting the value when the flag changes.
 */
package com;

import com.google.common.base.Function;

public final class FilterStateMapper implements Function {
    public final FilterConfig config;
    public final boolean invert;

    public FilterStateMapper(FilterConfig filterConfig, boolean invert) {
        this.config = filterConfig;
        this.invert = invert;
    }

    @Override
    public final Object apply(Object value) {
        FilterState filterState = (FilterState) value;
        FilterConfig filterConfig = this.config;
        // Throws NullPointerException here if config is null, before any state is built.
        filterConfig.getClass();
        // Keep the value while the flag is unchanged; otherwise reset it to 0 or the configured default.
        FilterState filterState2 = new FilterState(
                filterState.id,
                (filterState.inverted == this.invert ? filterState.value : (this.invert ? 0 : filterConfig.defaultValue)),
                filterState.payload, filterState.extra, this.invert);
        // Example: inverted false with invert true gives value 0; inverted true with invert false
        // gives config.defaultValue; matching flags keep the value.
        return filterState2;
    }
}
