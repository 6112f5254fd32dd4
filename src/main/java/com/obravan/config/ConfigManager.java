/*
 * Loads config.json from the assets once and gives every caller the same parsed object; sections
 * such as ACCOUNT and PAYMENT are read from it.
 */
package com.obravan.config;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * The app's config: the JSON file that ships in the assets, read once per process.
 */
public class ConfigManager {

    private static final String CONFIG_FILE = "config.json";

    /**
     * Also set on failure, so an unreadable file is tried once per process and later calls get the
     * same empty object.
     */
    private static JSONObject s_config = null;

    /**
     * Never null: a config that cannot be read is logged and taken as empty, so each caller
     * meets its own missing-key path.
     */
    public static synchronized JSONObject getConfig(Context context) {
        if (s_config == null) {
            try {
                InputStream in = context.getAssets().open(CONFIG_FILE);
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int count;
                    // read gives -1 at the end of the stream, which stops the loop.
                    while ((count = in.read(buffer)) > 0) {
                        out.write(buffer, 0, count);
                    }
                    // Decoding the whole byte stream at once keeps multi-byte UTF-8 characters
                    // that cross a 4096-byte buffer edge intact.
                    s_config = new JSONObject(out.toString("UTF-8"));
                } finally {
                    in.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("Landlord", "Config Load Error => " + ex.getMessage());
                s_config = new JSONObject();
            }
        }

        return s_config;
    }
}
