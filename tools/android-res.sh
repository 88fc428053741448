#!/bin/sh
# Unpacks the AARs, then has aapt make the R classes (the module's, com.jd.appbase's and each
# AAR's) and the binary resource table that Robolectric reads.
set -e
sh tools/unpack-aars.sh target/aar target/classes
res="-S src/main/res"
for r in stubs/*/res; do
    [ -d "$r" ] && res="$res -S $r"
done
packages=com.jd.appbase
for dir in target/aar/*/; do
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
    fi
    if [ -f "$dir/AndroidManifest.xml" ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$p" ] && packages="$packages:$p"
    fi
done
rm -rf target/generated-sources/r
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_ \
    --extra-packages "$packages"
