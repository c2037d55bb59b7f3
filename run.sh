#!/bin/bash
# Starts the stub server, opens the app at its launcher screen under Robolectric (RunApp), prints
# each screen reached with its texts, and stops the server.
cd "$(dirname "$0")"
java stubs/server/StubServer.java &
server=$!
trap 'kill $server' EXIT
mvn -q -B test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
