/*
 * Checks that each nested class of R holds ids with top byte 0x7f, one type byte per class that no
 * other class uses, and no repeated id.
 */
package com.ralnerex.science31740;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowTheResourceIdRules() throws IllegalAccessException {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Set<Integer> kindTypes = new HashSet<>();
            for (Field field : kind.getFields()) {
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name + " package", 0x7f, id >>> 24);
                // Bits 16 to 23 form the type byte, so 0x7f020005 gives 0x02.
                kindTypes.add((id >> 16) & 0xff);
                assertTrue(name + " shares its id", ids.add(id));
            }
            assertEquals(kind.getSimpleName() + " type bytes", 1, kindTypes.size());
            // With exactly one type byte per class, addAll returns false only when an earlier
            // class already used that byte.
            assertTrue(kind.getSimpleName() + " shares its type byte", types.addAll(kindTypes));
        }
        // Keeps the test from passing vacuously when R's nested classes hold no public fields.
        assertTrue("R holds no resources", !ids.isEmpty());
    }
}
