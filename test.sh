#!/usr/bin/env bash
# The one test command: makes sure MariaDB runs, creates the test database and user, runs the tests.
set -euo pipefail
cd "$(dirname "$0")"

if [ ! -x /usr/sbin/mariadbd ]; then
    apt-get update && apt-get install -y mariadb-server
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd -- --user=mysql
    for _ in $(seq 1 60); do
        mariadb-admin ping >/dev/null 2>&1 && break
        sleep 1
    done
fi
mariadb -uroot <<'SQL'
create database if not exists backend_test;
create user if not exists 'backend'@'%' identified by 'backend';
grant all privileges on backend_test.* to 'backend'@'%';
SQL

mvn -B test
