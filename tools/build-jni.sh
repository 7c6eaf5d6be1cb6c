#!/bin/bash
# Builds the engine's native library from src/main/jni: build-jni.sh <basedir> <outdir>
# Needs gcc and Debian's libmpg123-dev and libfaad-dev.
set -euo pipefail
jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$2"
gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$2/libinternetradio-jni.so" "$1"/src/main/jni/*.c -lmpg123 -lfaad
