/*
 * Checks that the view model's current ad index walks through the static ad list and wraps to zero
 * after the last ad, and that a step taken after the list shrinks still lands in range. The list
 * is reset to empty after each test because it is static state that every test shares.
 */
package com.tornetra.net.commons.view_models;

import static org.junit.Assert.assertEquals;

import com.tornetra.net.commons.data.StaticData;
import com.tornetra.net.commons.models.AdItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilityViewModelTest {

    @After
    public void noAds() {
        StaticData.adItems = new AdItem[0];
    }

    @Test
    public void theAdIndexWrapsAfterTheLastAd() {
        StaticData.adItems = new AdItem[]{ad("1"), ad("2"), ad("3")};
        UtilityViewModel model = new UtilityViewModel(RuntimeEnvironment.getApplication());
        int[] seen = new int[5];
        for (int i = 0; i < seen.length; i++) {
            seen[i] = model.getCurrentAdIndex();
            model.updateCurrentAdIndex();
        }
        assertEquals("[0, 1, 2, 0, 1]", java.util.Arrays.toString(seen));

        StaticData.adItems = new AdItem[]{ad("1")};
        // After the five steps in the loop the index is 2; with one ad left, the next step gives 0
        // rather than 3.
        model.updateCurrentAdIndex();
        assertEquals(0, model.getCurrentAdIndex());
    }

    private static AdItem ad(String id) {
        return new AdItem(id, "http://127.0.0.1:9/" + id + ".png", 1000, "https://sponsor.example/" + id);
    }
}
