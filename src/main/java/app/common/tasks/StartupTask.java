/*
 * Fills CategoryData.categoryTypes from CategoryData.counts, one entry per category, in the same
 * order.
 */
package app.common.tasks;

import app.ui.tasks.CategoryData;

import ralmedex.ibigtwo.buddha2.MainActivity;

/**
 * Works out the category types from the entry counts, once: 1 for a category of a single text,
 * which the category list opens directly, else 0.
 */
public class StartupTask implements Runnable {
    public StartupTask(MainActivity activity) {
    }

    @Override
    public void run() {
        // The static lists outlive each activity, so this check keeps a second run from appending
        // a duplicate set.
        if (CategoryData.categoryTypes.isEmpty()) {
            for (int count : CategoryData.counts) {
                // Counts [3, 1] give types [0, 1]; only a count of exactly one marks a single-text
                // category.
                CategoryData.categoryTypes.add(count == 1 ? 1 : 0);
            }
        }
    }
}
