#!/usr/bin/env bash
# Starts the app as a user does: the stub server for media.example, then the app's launcher under
# Robolectric (src/test/java/com/lanmemex/video/StartApp.java), with the JVM's proxy setting pointing
# the app's requests at the server. What the screen shows is printed; its picture goes to
# target/main-activity.png.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8765}
mkdir -p target
python3 stubs/server.py --port "$port" > target/stub-server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null; echo "--- stub server log:"; cat target/stub-server.log' EXIT
sleep 1
mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dapp.jvm.args="-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=$port" \
  | sed -n '/^Launcher opened/,/^Picture of the screen/p;/BUILD\|Tests run:/p'
