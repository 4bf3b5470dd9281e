-- Stand-in for Oracle's dictionary views USER_TABLES, USER_TAB_COMMENTS and USER_COL_COMMENTS, for tests on MariaDB: run it in the test database so that OracleSqlDataDefinitionLanguage runs unchanged.
-- The views read information_schema of the current database, and their names are in lower case as the Oracle class writes them (MariaDB table names are case-sensitive on Linux).

create or replace view user_tables as
select table_name as TABLE_NAME
from information_schema.tables
where table_schema = database() and table_type = 'BASE TABLE';

create or replace view user_tab_comments as
select table_name as TABLE_NAME, table_comment as COMMENTS
from information_schema.tables
where table_schema = database();

create or replace view user_col_comments as
select table_name as TABLE_NAME, column_name as COLUMN_NAME, column_comment as COMMENTS
from information_schema.columns
where table_schema = database()
order by table_name, ordinal_position;
