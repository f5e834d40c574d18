// Stand-in for LitePal's query builder: holds a where clause and its arguments.
package org.litepal;

import java.util.List;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> cls) {
        return LitePal.query(cls, conditions);
    }

    public <T> T findFirst(Class<T> cls) {
        List<T> list = LitePal.query(cls, conditions);
        return list.isEmpty() ? null : list.get(0);
    }
}
