/*
 * Recent-search suggestions provider that records past query text only, with no second display
 * line.
 */
package cn.dramevio.boss.data;

import android.content.SearchRecentSuggestionsProvider;

public class SubordinateProvider extends SearchRecentSuggestionsProvider {
    /**
     * Must match the authority declared for this provider.
     */
    public final static String AUTHORITY = "cn.dramevio.boss.data.SubordinateProvider";
    public final static int MODE = DATABASE_MODE_QUERIES;

    public SubordinateProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }
}
