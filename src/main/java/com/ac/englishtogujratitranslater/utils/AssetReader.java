/*
 * Reads a whole file from the app's assets as UTF-8 text. read reports failure as a checked
 * IOException for callers that handle it, and readAsset rethrows it unchecked for callers that
 * treat it as fatal.
 */
package com.ac.englishtogujratitranslater.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class AssetReader {

    /** The asset's text; a missing asset is a packaging fault and fails loudly. */
    public static String readAsset(Context context, String name) {
        try {
            return read(context, name);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String read(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream. The
            // try-with-resources closes the asset stream even when a read fails.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoding happens once, on all the bytes, so a multi-byte character split across two
            // chunks, such as a Gujarati letter, still decodes correctly.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
