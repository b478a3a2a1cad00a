/*
 * Tests RemoteConfig and AdConfig parsing. A config is parsed from snake_case JSON, written back
 * with toJson and parsed again, and both copies must agree on every field and item. Input that is
 * not a JSON object must give null.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /**
     * The items array mixes two AdConfig objects with a bare string. The fb item has placement_ids
     * but the admob item has only banner_placement_ids.
     */
    static final String JSON = "{\"id\":7,\"title\":\"ads\",\"end_time\":1700000000000,\"priority\":2,\"region\":\"eu\","
            + "\"sdk_version\":3,\"tags\":[\"a\",\"b\"],\"items\":["
            + "{\"key\":\"fb\",\"app_id\":\"1\",\"limit\":25,\"placement_ids\":[\"p1\",\"p2\"]},"
            + "\"not an object\","
            + "{\"key\":\"admob\",\"app_id\":\"2\",\"banner_placement_ids\":[\"b1\"]}]}";

    @Test
    public void parseToJsonAndParseAgainKeepFieldsAndItems() {
        RemoteConfig first = new RemoteConfig().parseJson(JSON);
        // This round trip checks that toJson writes every field under the key that parseJson
        // reads.
        RemoteConfig second = new RemoteConfig().parseJson(first.toJson().toString());
        for (RemoteConfig config : new RemoteConfig[]{first, second}) {
            assertEquals(7, config.id);
            assertEquals("ads", config.title);
            // This value is beyond the int range, so endTime must hold a long to keep it.
            assertEquals(1700000000000L, config.endTime);
            assertEquals(2, config.priority);
            assertEquals("eu", config.region);
            assertEquals(3, config.getSdkVersion());
            assertEquals(Arrays.asList("a", "b"), config.tags);
            // The string item is not an AdConfig object and is dropped.
            assertEquals(2, config.items.size());
            assertEquals(25, config.findItem("fb").limit);
            assertArrayEquals(new String[]{"p1", "p2"}, config.findItem("fb").placementIds);
            assertArrayEquals(new String[]{"b1"}, config.findItem("admob").bannerPlacementIds);
            // A list that is absent from the JSON stays null rather than becoming an empty array.
            assertNull(config.findItem("admob").placementIds);
            // findItem returns the stored object itself. admob sits at index 1 because the string
            // item before it was dropped.
            assertSame(config.items.get(1), config.findItem("admob"));
            assertNull(config.findItem("unity"));
            assertNull(config.findItem(""));
        }
    }

    @Test
    public void badJsonGivesNull() {
        // Malformed text, a top-level array and null all give null. A JSON string handed to
        // AdConfig.fromJson gives null as well.
        assertNull(new RemoteConfig().parseJson("{not json"));
        assertNull(new RemoteConfig().parseJson("[1,2]"));
        assertNull(new RemoteConfig().parseJson(null));
        assertNull(new AdConfig().fromJson("\"text\""));
    }
}
