/*
 * Derives a row-count query from a select. The text is parsed with JSqlParser, and the code either
 * rewrites the parsed plain select in place and prints it back, or wraps a query in a count
 * subquery.
 */
package org.lannenix.jsqlparser.count;

import java.util.Collections;

import net.sf.jsqlparser.JSQLParserException;
import net.sf.jsqlparser.expression.Function;
import net.sf.jsqlparser.expression.LongValue;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.select.AllColumns;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.SelectItem;

/**
 * 基于 JSqlParser 的查询数量sql解析器
 * <ul>
 * <li>无 distinct、group by、having、limit、offset、fetch，且查询项都是列或 {@code *}、{@code t.*} 的简单查询：
 * 查询项替换为 {@code count(0)}，去掉 order by</li>
 * <li>其它可解析的sql：<code>select count(0) from (#{解析后的sql}) tmp_count</code>（尾部注释与分号不再保留）</li>
 * <li>无法解析的sql：<code>select count(0) from (#{sql}) tmp_count</code></li>
 * </ul>
 */
public class DefaultCountSqlParser implements CountSqlParser {

    @Override
    public String getSmartCountSql(String sql) {
        try {
            Statement statement = CCJSqlParserUtil.parse(sql);
            // Only a plain select can be rewritten. Set operations such as union, and other
            // statement kinds, fall through to wrapping.
            if (statement instanceof PlainSelect) {
                PlainSelect plainSelect = (PlainSelect) statement;
                // Distinct and group by merge rows, having filters groups, and limit, offset and
                // fetch cap rows, so each would change the count. Function or expression items
                // such as max(x) could collapse rows too. Only bare columns and stars keep the
                // count equal to the row count.
                if (null == plainSelect.getDistinct() && null == plainSelect.getGroupBy()
                        && null == plainSelect.getHaving() && null == plainSelect.getLimit()
                        && null == plainSelect.getOffset() && null == plainSelect.getFetch()
                        && plainSelect.getSelectItems().stream().allMatch(
                                item -> item.getExpression() instanceof Column
                                        || item.getExpression() instanceof AllColumns)) {
                    // For example, select a, b from t where x = 1 order by a becomes select
                    // count(0) from t where x = 1.
                    plainSelect.setSelectItems(
                            Collections.singletonList(SelectItem.from(new Function("count", new LongValue(0)))));
                    // Ordering cannot change a count, so it is dropped.
                    plainSelect.setOrderByElements(null);
                    return plainSelect.toString();
                }
            }
            // The reprinted parsed form replaces the input text for wrapping.
            sql = statement.toString();
        } catch (JSQLParserException e) {
            // 无法解析时包装原sql
        }
        // Reached both after a parse that could not be rewritten and after a parse failure. For
        // example, select distinct a from t gives select count(0) from (select distinct a from t)
        // tmp_count.
        return "select count(0) from (" + sql + ") tmp_count";
    }

}
