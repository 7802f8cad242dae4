#!/bin/bash
# Runs in generate-sources (see pom.xml): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class paths (main: target/classes, test-only: target/test-classes),
# compiles src/main/res with theirs through Debian's aapt into the R classes and target/resources.ap_,
# and writes the config through which Robolectric finds the manifest and the compiled resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-target}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
res=(); pkgs=()
for a in "$T"/aars/*.aar "$T"/test-aars/*.aar; do
  n=$(basename "$a" .aar); d="$T/aar-x/$n"
  unzip -qo "$a" -d "$d"
  case "$a" in "$T"/test-aars/*) unzip -qo "$d/classes.jar" -d "$T/test-classes"; continue;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
aapt package -f -m -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I "$FRAMEWORK" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=com.branelix.park
CFG
