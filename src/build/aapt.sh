#!/bin/bash
# Run by Maven in generate-sources. Unpacks each AAR whose path Maven wrote to target/aars.txt,
# puts its classes into target/classes, and has aapt make R for the app and for every AAR's
# package, and the resource package that Robolectric loads (target/catchphrasepro.ap_).
set -e
rm -rf target/aar
mkdir -p target/aar target/classes target/generated-sources/r
res=()
packages=()
i=0
for aar in $(tr ':' ' ' < target/aars.txt); do
    dir=target/aar/$((i++))
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d target/classes; fi
    done
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
    -J target/generated-sources/r -F target/catchphrasepro.ap_
