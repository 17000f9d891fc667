/*
 * Checks Tools.mapGetOrDefault. The three-argument form returns the default only for a missing key
 * or a null value. In the six-argument form the first flag trims, no-break spaces included; with
 * the first two flags set, text that trims to NULL counts as null. The third flag then turns null,
 * including a stored null, into "" instead of the default.
 */
package com.velvonia.notificationtechnology.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class ToolsTest {

    @Test
    public void stringLookupsFallBackOnlyForAMissingKeyOrNull() {
        Map<String, String> map = new HashMap<>();
        map.put("empty", "");
        map.put("nullValue", null);
        map.put("nullText", " NULL\u00A0");
        map.put("padded", " x ");

        assertEquals("d", Tools.mapGetOrDefault(map, "missing", "d"));
        assertEquals("d", Tools.mapGetOrDefault(map, "nullValue", "d"));
        // An empty string is a value, so there is no fallback.
        assertEquals("", Tools.mapGetOrDefault(map, "empty", "d"));

        assertEquals("d", Tools.mapGetOrDefault(map, "missing", "d", true, true, true));
        assertEquals("", Tools.mapGetOrDefault(map, "nullText", "d", true, true, true));
        assertNull(Tools.mapGetOrDefault(map, "nullText", "d", true, true, false));
        assertEquals(" NULL\u00A0", Tools.mapGetOrDefault(map, "nullText", "d", false, true, true));
        assertEquals("x", Tools.mapGetOrDefault(map, "padded", "d", true, false, false));
        assertEquals("", Tools.mapGetOrDefault(map, "nullValue", "d", true, true, true));
        assertNull(Tools.mapGetOrDefault(map, "nullValue", "d", true, true, false));
    }
}
