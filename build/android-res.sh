#!/bin/bash
# The resource step, run by maven-antrun in generate-sources:
# unpacks the AARs that copy-dependencies put in target/android/aar-files, puts their classes on the
# class path (target/classes starts afresh from them, so no stale app class survives a build), rewrites their res/ for Debian's aapt 1 (build/aapt1-compat.pl),
# runs aapt over the app's res and theirs, writes the library R classes (build/lib-r.pl) and the
# config that Robolectric reads (com/android/tools/test_config.properties).
# Usage: android-res.sh BASEDIR FRAMEWORK_RES_APK EXTRA_R_PACKAGES
set -euo pipefail
BASE=$1; FW=$2; EXTRA=${3:-}
T=$BASE/target/android
CLASSES=$BASE/target/classes
AARCLASSES=$T/aar-classes
mkdir -p "$T/aars" "$AARCLASSES" "$BASE/target/generated-sources/r" "$BASE/target/test-classes/com/android/tools"

# Framework facts, redone only when the framework apk or the rewrite rules change.
KEY="$(stat -c '%n %s %Y' "$FW") $(md5sum "$BASE/build/aapt1-compat.pl" | cut -d' ' -f1)"
if [ "$(cat "$T/aars/.key" 2>/dev/null)" != "$KEY" ]; then
  rm -rf "$T/aars"; mkdir -p "$T/aars"
  aapt dump badging "$FW" 2>/dev/null | sed -n "s/.*versionCode='\([0-9]*\)'.*/\1/p" | head -1 > "$T/framework-api.txt"
  aapt dump resources "$FW" 2>/dev/null | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$T/framework-attrs.txt"
  echo "$KEY" > "$T/aars/.key"
fi
FW_API=$(cat "$T/framework-api.txt")

RES_ARGS=()
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); d=$T/aars/$name
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    [ -d "$d/res" ] && perl "$BASE/build/aapt1-compat.pl" --max-api="$FW_API" --fw-attrs="$T/framework-attrs.txt" "$d/res"
    rm -f "$AARCLASSES/.aar-$name"
    touch "$d/.done"
  fi
  if [ ! -f "$AARCLASSES/.aar-$name" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' -d "$AARCLASSES"
    done
    touch "$AARCLASSES/.aar-$name"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
done

rm -rf "$CLASSES"; cp -r "$AARCLASSES" "$CLASSES"

ASSETS=$BASE/src/main/assets; mkdir -p "$T/empty-assets"; [ -d "$ASSETS" ] || ASSETS=$T/empty-assets
EXTRA_ARGS=(); [ -n "$EXTRA" ] && EXTRA_ARGS=(--extra-packages "$EXTRA")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" -A "$ASSETS" \
  -J "$BASE/target/generated-sources/r" --output-text-symbols "$T" -F "$T/resources.ap_" \
  "${EXTRA_ARGS[@]}"

perl "$BASE/build/lib-r.pl" "$T/R.txt" "$BASE/target/generated-sources/r" "$T"/aars/*/

cat > "$BASE/target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$T/resources.ap_
android_custom_package=com.pelnelia.saleapp
PROPS
