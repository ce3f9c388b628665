/*
 * Checks each int id in R's nested classes against an aapt dump of target/resources.ap_, failing
 * on the first id whose spec line is missing.
 */
package com.dramedex.dramedex;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsResource() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/resources.ap_").redirectErrorStream(true).start();
        // Dots become underscores in both the dump and the package name, so the formatted line
        // matches either form.
        String dump = new String(aapt.getInputStream().readAllBytes()).replace('.', '_');
        String pkg = R.class.getPackageName().replace('.', '_');
        for (Class<?> type : R.class.getClasses()) {
            // Styleable holds int array fields, which getInt would reject.
            if (type == R.styleable.class) continue;
            for (Field id : type.getFields()) {
                // An id of 0x7f010000 pads to eight hex digits, as in "spec resource 0x7f010000
                // pkg:type/name:".
                String line = String.format("spec resource 0x%08x %s:%s/%s:", id.getInt(null), pkg, type.getSimpleName(), id.getName());
                assertTrue(line, dump.contains(line));
            }
        }
    }
}
