#!/usr/bin/env bash
# Unpacks the Android libraries (AARs) that Maven copied to target/aar-files: each into
# target/aars/<name>/ (its res/ and manifest serve the resource link), and the classes of each
# classes.jar and libs/*.jar into target/classes, so that the app module compiles against them.
# The libraries' resources are compiled here once (aapt2 compile), for the app module's link.
set -euo pipefail
cd "$(dirname "$0")/target"
stamp=aars/.done
[ -f "$stamp" ] && [ "$stamp" -nt ../pom.xml ] && exit 0
rm -rf aars flat classes && mkdir -p aars classes flat
for aar in aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  mkdir -p "aars/$name"
  (cd "aars/$name" && jar xf "../../$aar")
  for j in "aars/$name/classes.jar" aars/"$name"/libs/*.jar; do
    [ -f "$j" ] && (cd classes && jar xf "../$j")
  done
  # android:lStar (API 31) is not in Debian's framework-res.apk: core's ColorStateListItem keeps
  # its app-namespace lStar, and link-res.sh points the android_lStar index at it.
  [ -f "aars/$name/res/values/values.xml" ] && sed -i '/<attr name="android:lStar"\/>/d' "aars/$name/res/values/values.xml"
  if [ -d "aars/$name/res" ] && [ -n "$(ls -A "aars/$name/res")" ]; then
    aapt2 compile --dir "aars/$name/res" -o "flat/$name.zip"
  fi
done
rm -rf classes/META-INF/*.SF classes/META-INF/*.RSA classes/META-INF/*.DSA
touch "$stamp"
