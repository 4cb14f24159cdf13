/*
 * Checks by reflection that each nested class of R holds int constants with 0x7f in the top byte,
 * one type byte (bits 16–23) shared within the class but unique across classes, and no repeated
 * value.
 */
package com.syrovik.mmmj.jrtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreDistinctAndTypedByTheirClass() throws Exception {
        Map<Integer, String> ids = new HashMap<>();
        Map<Integer, String> types = new HashMap<>();
        Class<?>[] classes = R.class.getDeclaredClasses();
        assertTrue("R has no classes", classes.length > 0);
        for (Class<?> type : classes) {
            Field[] fields = type.getDeclaredFields();
            assertTrue(type.getSimpleName() + " is empty", fields.length > 0);
            int typeByte = -1;
            for (Field field : fields) {
                String name = type.getSimpleName() + "." + field.getName();
                // Reads each field as a static int, hence the null receiver.
                int value = field.getInt(null);
                assertEquals(name + " package", 0x7f, value >>> 24);
                // The first field fixes the class's type byte and records it, so later fields only
                // need to match it.
                if (typeByte < 0) {
                    // For 0x7f020001, the type byte is 0x02.
                    typeByte = (value >>> 16) & 0xff;
                    String other = types.put(typeByte, type.getSimpleName());
                    assertEquals("type byte shared with " + other, null, other);
                }
                assertEquals(name + " type", typeByte, (value >>> 16) & 0xff);
                // ids spans all classes, so a duplicate is caught even across different nested
                // classes.
                String other = ids.put(value, name);
                assertEquals(name + " repeats " + other, null, other);
            }
        }
    }
}
