#!/usr/bin/env bash
# Puts the classes of every AAR on Maven's class paths and links the app's resources with aapt2:
# R for the app and for each library that reads its own resources, and the resource package
# that Robolectric loads (target/resources.ap_).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
work=$aars/unpacked
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$work" "$gen" "$aars/flat"
mkdir -p "$work" "$gen" "$aars/flat" "$target/classes" "$target/test-classes"

packages=()
for aar in "$aars"/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/$name
    unzip -qo "$aar" -d "$dir"
    # AARs that only tests bring go on the test class path
    classes=$target/test-classes
    [ -f "$aars/main/$name.aar" ] && classes=$target/classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    [ -f "$aars/main/$name.aar" ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # the API-29 framework has no android:lStar: a local attr keeps the field androidx.core reads
        { grep -rl 'android:lStar' "$dir/res" || true; } | xargs -r sed -i \
            -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' \
            -e 's#<attr format="float" name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' \
            -e 's#android:lStar#android_lStar#g'
        aapt2 compile --dir "$dir/res" -o "$aars/flat/$name.zip"
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

aapt2 compile --dir "$base/src/main/res" -o "$aars/flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link --auto-add-overlay -I "$framework" \
    --manifest "$base/src/main/AndroidManifest.xml" \
    --extra-packages "$extra" --java "$gen" \
    -o "$target/resources.ap_" \
    $(for f in "$aars"/flat/*.zip; do [ "$f" = "$aars/flat/app.zip" ] || echo "$f"; done) \
    -R "$aars/flat/app.zip"
