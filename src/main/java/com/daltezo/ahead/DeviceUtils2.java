/*
 * Static checks that identify the phone's brand, model and ROM version from android.os.Build,
 * /proc/version and system properties read through DeviceInfo. A public flag, set by
 * enableOverride, is kept for callers to query. The ROM checks parse version strings by splitting
 * on separators and return false on text they cannot parse.
 */
package com.daltezo.ahead;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;

public class DeviceUtils2 {

    public static boolean overrideEnabled = false;

    static {
        Build.MODEL.toLowerCase();
    }

    public static final String manufacturer = android.os.Build.MANUFACTURER.toLowerCase();

    public static boolean isOverrideEnabled() {
        return overrideEnabled;
    }

    public static void enableOverride() {
        overrideEnabled = true;
    }

    public static boolean isTargetKernel() {
        String[] info = readSystemInfo();
        // readSystemInfo always returns four entries, so the result depends on the brand being
        // OPPO and the model text containing "x9007".
        if (info != null && info.length >= 3) {
            boolean isTargetKernel = isOppo() && info[2]
                    .toLowerCase().contains("x9007");
            return isTargetKernel;
        }
        return true;
    }

    public static String[] readSystemInfo() {
        // Entries default to the text "null" and keep it for any field not reached when reading
        // fails. The fields are the kernel version (the third word of the first line of
        // /proc/version), the Android release, the model and the display build ID.
        String[] infoArray = new String[]{"null", "null", "null", "null"};

        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/version"), 8192);
            String[] parts = reader.readLine().split("\\s+");
            if (parts.length > 2)
                infoArray[0] = parts[2];
            reader.close();
            infoArray[1] = android.os.Build.VERSION.RELEASE;
            infoArray[2] = android.os.Build.MODEL;
            infoArray[3] = android.os.Build.DISPLAY;
        } catch (Exception e) {
        }
        return infoArray;
    }

    /**
     * The brand checks use a substring match, so any brand containing the text qualifies, whereas
     * the ROM checks require an exact case-insensitive brand.
     */
    public static boolean isOppo() {
        return android.os.Build.BRAND.toLowerCase().contains("oppo");
    }

    public static boolean isSamsung() {
        return manufacturer.contains("samsung");
    }

    /**
     * 获取vivo rom的版本号判断vivo rom是否大于等于2.5
     */
    public static boolean isVivoRom() {
        try {
            final String key = "ro.vivo.rom.version";
            String vivoRomVersion = DeviceInfo.reflectSystemProperty(key);
            String brand = Build.BRAND;

            if (vivoRomVersion != null && brand != null) {
                if (!brand.toLowerCase().equalsIgnoreCase("vivo")) {
                    return false;
                }

                // 例如："ro.vivo.rom.version"为 rom_v2.5 或者 rom_2.0
                String[] split = vivoRomVersion.split("\\_");

                // A value with no "_", such as the "" of an unset property, falls through to false.
                if (split.length >= 2) {
                    // For example, "rom_2.5" splits into "rom" and "2.5", and the version then
                    // splits into 2 and 5, which meets the 2.5 minimum. "rom_2.0" fails, and
                    // "rom_3.0" passes on its major number alone.
                    String pre = split[0];
                    String next = split[1];

                    if (!pre.toLowerCase().startsWith("rom")) {
                        return false;
                    }

                    String[] nextSplit = next.split("\\.");

                    if (nextSplit.length < 2) {
                        return false;
                    }

                    String vMain = nextSplit[0];
                    String vSub = nextSplit[1];

                    // A part that is not plain digits makes parseInt throw, and the outer catch
                    // then returns false.
                    int main = Integer.parseInt(vMain);
                    int sub = Integer.parseInt(vSub);

                    if (main < 2) {
                        return false;
                    } else if (main == 2) {
                        if (sub < 5) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean isOppoRom() {

        String oppoRomRversion = DeviceInfo.reflectSystemProperty("ro.build.version.opporom");
        String brand = Build.BRAND;

        if (oppoRomRversion != null && brand != null) {
            if (!brand.toLowerCase().equalsIgnoreCase("oppo")) {
                return false;
            }

            // 例如："v1.3.0_20141010"
            String[] split = oppoRomRversion.split("\\.");
            // Only the text before the first dot counts. "v1.3.0_20141010" gives "v1", a major
            // version of 1, which is below the minimum of 3, so it returns false; "V3.0" passes.
            if (split.length >= 1) {
                String pre = split[0];
                if (!pre.toLowerCase().startsWith("v")) {
                    return false;
                }

                if (pre.length() < 2) {
                    return false;
                }

                String substring = pre.substring(1, pre.length());

                try {
                    int main = Integer.parseInt(substring);
                    if (main < 3) {
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public static boolean isVivo() {
        return android.os.Build.BRAND.toLowerCase().contains("vivo");
    }
}
