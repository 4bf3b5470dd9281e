package org.lannenix.sql.fragment.placeholder.value;

import org.lannenix.lang.Nullable;
import org.lannenix.sql.bound.SqlBound;
import org.lannenix.sql.dialect.SqlDialect;

/**
 * 占位符中的值
 *
 */
public interface PlaceholderValue {

    /**
     * 是否是SQL绑定
     *
     * @return 是否是SQL绑定
     */
    boolean isSqlBound();

    /**
     * 获取SQL绑定
     *
     * @param sqlDialect SQL方言
     * @return 占位符值，非null
     */
    SqlBound getSqlBound(SqlDialect sqlDialect);

    boolean isValue();

    @Nullable
    Object getValue();

}
