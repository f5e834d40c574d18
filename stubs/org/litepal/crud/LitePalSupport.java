// Stand-in for LitePal's entity base class: saves and updates the entity's row.
package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {

    /** Inserts this entity as a new row and sets its {@code id} field. */
    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field f : LitePal.fields(getClass())) {
                if (f.getName().equals("id")) {
                    idField = f;
                } else {
                    LitePal.put(values, f, this);
                }
            }
            long id = LitePal.db(getClass()).insert(getClass().getSimpleName(), null, values);
            if (id == -1) return false;
            if (idField != null) {
                idField.set(this, idField.getType() == int.class ? (Object) (int) id : id);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Writes only the fields holding a non-default value to the rows matching the conditions. */
    public int updateAll(String... conditions) {
        try {
            ContentValues values = new ContentValues();
            for (Field f : LitePal.fields(getClass())) {
                Object v = f.get(this);
                if (f.getName().equals("id") || v == null || (v instanceof Number && ((Number) v).longValue() == 0)) {
                    continue;
                }
                LitePal.put(values, f, this);
            }
            if (values.size() == 0) return 0;
            return LitePal.db(getClass()).update(getClass().getSimpleName(), values,
                    LitePal.clause(conditions), LitePal.args(conditions));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
