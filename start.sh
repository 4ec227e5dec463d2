#!/bin/bash
# Starts the app under Robolectric against the stub shop server: ./start.sh [uri]
# With a URI (e.g. pelnelia://new_arrivals) the app opens as a tapped link would open it.
# Prints the visible screen (texts with their view ids) and writes target/screen.png.
set -e
cd "$(dirname "$0")"
mvn -B -q test -Dtest=AppStarter -Dsurefire.failIfNoSpecifiedTests=false -Dstart.uri="${1:-}"
