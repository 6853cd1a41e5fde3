/*
 * Runs the common utilities under Robolectric with known inputs: encryption with a 16-character
 * key, JSON and UTC date conversion, human-readable times, country lookup in a CSV asset, and
 * saving and recoloring bitmaps. The date checks change the default time zone and restore it in a
 * finally block.
 */
package com.brinetia.medbrief;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;

import com.application.common.encryption.Encryptor;
import com.application.common.ui.BitmapUtil;
import com.application.common.util.DateHelper;
import com.application.common.util.FileUtil;
import com.application.common.util.TimeUtil;
import com.brinetia.medbrief.drawer.ui.utils.CSVParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CommonLibraryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void encryptionAndDateRules() throws Exception {
        // The round trip returns the text without its outer spaces.
        String secret = Encryptor.encryptStringWithBase64("  Heart rate 72 ", "0123456789abcdef");
        assertEquals("Heart rate 72", Encryptor.decryptString(secret, "0123456789abcdef"));
        // A different 16-character key yields null rather than altered text or an exception.
        assertNull(Encryptor.decryptString(secret, "fedcba9876543210"));
        // A key shorter than 16 characters makes encryption return null.
        assertNull(Encryptor.encryptStringWithBase64("text", "short"));

        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            // 86,400,000 + 36,000,000 + 300,000 = 122,700,000 ms, which is one day, ten hours and
            // five minutes past the epoch.
            long day = 86_400_000L + 10 * 3_600_000L + 5 * 60_000L; // 2 Jan 1970 10:05 UTC
            assertEquals(day, DateHelper.getDateFromJson("/Date(" + day + ")/").getTime());
            assertEquals("02/01/70 10:05:00", DateHelper.formatDate("/Date(" + day + ")/"));

            assertEquals("1970-01-02T10:05:00.000Z", TimeUtil.convertToUtc(new java.util.Date(day)));
            assertEquals(String.valueOf(day), TimeUtil.getTimestamp("1970-01-02T10:05:00.000Z"));
            assertEquals("5-3-2020 10:30:0", TimeUtil.getLocalTimeFromUtcForComments("5-3-2020 10:30:0"));
            // Each of the four converters returns null for text it can't parse.
            for (String unparsable : new String[]{TimeUtil.getLocalTimeFromUtc("soon"), TimeUtil.getLocalTimeFromUtc1("soon"),
                    TimeUtil.getServerDifferenceTime("soon"), TimeUtil.getLocalTimeFromUtcForComments("soon")}) {
                assertNull(unparsable);
            }
            // Sets the device to the 12-hour clock, so getHoursMinutes uses AM and PM: 10:05 plus
            // three hours is 13:05, shown as 01:05 PM.
            Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "12");
            assertEquals("01:05 PM", TimeUtil.getHoursMinutes(day + 3 * 3_600_000L, context));
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            // Kolkata is UTC+5:30, so 10:05 becomes 15:35, and the result still ends with the Z of
            // the input format.
            assertEquals("1970-01-02T15:35:00.000Z", TimeUtil.getLocalTimeFromUtc("1970-01-02T10:05:00.000Z"));
        } finally {
            TimeZone.setDefault(zone);
        }

        long now = System.currentTimeMillis();
        // 90 s counts as one minute and 26 h as one day. A time 60 s in the future gives " a
        // moment ago", with its leading space.
        assertEquals("1 minute ago", TimeUtil.getTimeinHumanReadableFormat(now - 90_000));
        assertEquals("1 day ago", TimeUtil.getTimeinHumanReadableFormat(now - 26 * 3_600_000L));
        assertEquals(" a moment ago", TimeUtil.getTimeinHumanReadableFormat(now + 60_000));
        // compareTime is true for a timestamp three hours old and false for one that is one hour
        // old.
        assertTrue(TimeUtil.compareTime(String.valueOf(now - 3 * 3_600_000L)));
        assertFalse(TimeUtil.compareTime(String.valueOf(now - 3_600_000L)));
    }

    /** Native graphics: the legacy mode draws no pixels. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void csvAndFileRules() {
        CSVParser parser = new CSVParser(context);
        // The lower-case query finds the "India" row, so the match ignores case. The row's four
        // columns come back as strings.
        List<String[]> india = parser.parse("countries.csv", "india");
        assertEquals(1, india.size());
        assertArrayEquals(new String[]{"9", "IN", "India", "91"}, india.get(0));
        assertTrue(parser.parse("missing.csv", "India").isEmpty());

        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        File dir = new File(context.getFilesDir(), "gallery/medbrief");
        File png = new File(dir, "feed.png");
        assertTrue(FileUtil.saveFile(bitmap, dir.getPath(), png.getPath()));
        assertTrue(png.length() > 0);
        // Saving to the directory's own path fails, because a file can't be written where a
        // directory already is.
        assertFalse(FileUtil.saveFile(bitmap, dir.getPath(), dir.getPath()));

        String shared = BitmapUtil.saveToInternalStorage(context, bitmap);
        assertEquals(new File(context.getExternalCacheDir(), "share.jpg").getAbsolutePath(), shared);
        assertTrue(new File(shared).length() > 0);

        bitmap.eraseColor(Color.WHITE);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // A white bitmap comes back with red pixels.
        assertEquals(Color.RED, BitmapUtil.changeImageColor(drawable).getPixel(1, 1));
    }
}
