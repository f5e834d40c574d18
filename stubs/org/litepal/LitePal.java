// Stand-in for the LitePal ORM: one table per entity class in the SQLite database "litepal.db".
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

public class LitePal {

    private static SQLiteOpenHelper helper;
    /** Entity classes whose table this helper has already made sure of. */
    private static final Set<Class<?>> tables = new HashSet<>();

    public static void initialize(Context context) {
        if (helper != null) helper.close();
        tables.clear();
        // The stub always opens litepal.db at version 1 with empty create and upgrade hooks,
        // whereas LitePal reads the name, version and mapped classes from litepal.xml and migrates
        // tables when the version changes.
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> cls) {
        return query(cls, null);
    }

    public static int update(Class<?> cls, ContentValues values, long id) {
        return db(cls).update(cls.getSimpleName(), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> cls, String... conditions) {
        return db(cls).delete(cls.getSimpleName(), clause(conditions), args(conditions));
    }

    // db, fields, put, clause and args also serve LitePalSupport.

    /** The database with the table of {@code cls} created when missing (checked once per class). */
    public static SQLiteDatabase db(Class<?> cls) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (tables.contains(cls)) return db;
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + cls.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(cls)) {
            if (!f.getName().equals("id")) {
                sql.append(", ").append(f.getName()).append(' ').append(columnType(f.getType()));
            }
        }
        db.execSQL(sql.append(')').toString());
        tables.add(cls);
        return db;
    }

    /** The declared, mapped fields of {@code cls} and its superclasses below LitePalSupport. */
    public static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && columnType(f.getType()) != null) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    /**
     * Only int, long, String and List fields are mapped, so boolean, float, double, Date and other
     * fields that LitePal would store get no column here.
     */
    private static String columnType(Class<?> t) {
        if (t == int.class || t == long.class) {
            return "INTEGER";
        }
        if (t == String.class || List.class.isAssignableFrom(t)) {
            return "TEXT";
        }
        return null;
    }

    /** Puts the value of {@code f} in {@code obj} into {@code values} under the field's name. */
    public static void put(ContentValues values, Field f, Object obj) throws IllegalAccessException {
        Object v = f.get(obj);
        String name = f.getName();
        if (v == null) {
            values.putNull(name);
        } else if (v instanceof Number) {
            values.put(name, ((Number) v).longValue());
        } else if (v instanceof List) {
            StringBuilder sb = new StringBuilder();
            for (Object o : (List<?>) v) {
                if (sb.length() > 0) sb.append(',');
                sb.append(o);
            }
            values.put(name, sb.toString());
        } else {
            values.put(name, v.toString());
        }
    }

    public static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static <T> List<T> query(Class<T> cls, String[] conditions) {
        List<T> result = new ArrayList<>();
        List<Field> fields = fields(cls);
        try (Cursor c = db(cls).query(cls.getSimpleName(), null, clause(conditions), args(conditions),
                null, null, "id")) {
            while (c.moveToNext()) {
                T obj = cls.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0) {
                        f.set(obj, read(c, i, f.getType()));
                    }
                }
                result.add(obj);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == int.class) return c.getInt(i);
        if (t == long.class) return c.getLong(i);
        if (c.isNull(i) || t == String.class) return c.getString(i);
        List<Integer> list = new ArrayList<>();
        for (String s : c.getString(i).split(",")) {
            if (!s.isEmpty()) list.add(Integer.parseInt(s.trim()));
        }
        return list;
    }
}
