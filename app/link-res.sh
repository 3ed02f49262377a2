#!/usr/bin/env bash
# Links the app's resources (src/main/res) over the libraries' (compiled by android-libs) into the
# resource apk that Robolectric reads, and writes R for the app's package, com.eldmandate.eld,
# com.pt.sdk and every library package. Also writes Robolectric's test_config.properties.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$app")
libs="$root/android-libs/target"
out="$app/target/res"
gen="$app/target/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out" "$gen" "$app/target/test-classes/com/android/tools" "$out/assets"
# Library packages; androidx.lifecycle.runtime's R is committed with its own ids and stays as it is.
pkgs="com.eldmandate.eld:com.pt.sdk"
for m in "$libs"/aars/*/AndroidManifest.xml; do
  [ -f "$(dirname "$m")/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -n 1)
  case "$p" in ""|androidx.lifecycle.runtime) continue ;; esac
  pkgs="$pkgs:$p"
done
rm -f "$out/app.zip"
if [ -d "$root/src/main/res" ] && [ -n "$(ls -A "$root/src/main/res")" ]; then
  aapt2 compile --dir "$root/src/main/res" -o "$out/app.zip"
fi
args=()
for z in "$libs"/flat/*.zip; do args+=(-R "$z"); done
[ -f "$out/app.zip" ] && args+=(-R "$out/app.zip")
rm -rf "$gen" && mkdir -p "$gen"
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay \
  --min-sdk-version 24 --target-sdk-version 34 --no-version-vectors \
  "${args[@]}" --java "$gen" --extra-packages "$pkgs" -o "$out/app.apk"
# the index that core's classes read for android:lStar (see android-libs/extract-aars.sh)
grep -rl 'int ColorStateListItem_lStar' "$gen" | xargs -r sed -i -E \
  's/^( *)public static final int ColorStateListItem_lStar ?= ?([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/'
assets="$root/src/main/assets"
[ -d "$assets" ] || assets="$out/assets"
cat > "$app/target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/app.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=com.zenvirio.trucktax.eld
PROPS
