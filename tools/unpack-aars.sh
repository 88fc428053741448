#!/bin/sh
# Unpacks each AAR in $1 into $1/<name>/ and its classes.jar into the class folder $2.
set -e
aars=$(cd "$1" && pwd)
mkdir -p "$2"; classes=$(cd "$2" && pwd)
for aar in "$aars"/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir"
    mkdir -p "$dir"
    (cd "$dir" && unzip -qo "$aar")
    if [ -f "$dir/classes.jar" ]; then
        (cd "$classes" && unzip -qo "$dir/classes.jar" -x 'META-INF/*')
    fi
done
