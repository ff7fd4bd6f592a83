#!/usr/bin/env bash
# run-app.sh : build, start the app's launcher activity under Robolectric (its host here) and follow the screens
# it opens; writes a screenshot of the last one to app/target/screenshots/app.png and prints its texts.
set -uo pipefail
cd "$(dirname "$0")/.."
log=$(mktemp)
mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false > "$log" 2>&1; rc=$?
grep -E '^(start|screenshot|text):' "$log"
[ $rc -eq 0 ] || { tail -60 "$log"; echo "run-app: build or start failed (log: $log)"; }
exit $rc
