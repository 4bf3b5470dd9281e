#!/usr/bin/env bash
# Runs example/Example.java with the project's classes and dependencies (MariaDB must be up: bash test.sh).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/classes:$(cat target/classpath.txt)" example/Example.java "$@"
