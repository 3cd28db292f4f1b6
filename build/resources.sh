#!/usr/bin/env bash
# Builds the Android side that Maven can't: puts each AAR's classes.jar on the class path (the classes
# directory), makes R.java for the app and each AAR's package with Debian's aapt, packs the resource apk
# and writes test_config.properties, which tells Robolectric where the manifest, resources and assets are.
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/robolectric/com/android/tools"
res=(-S "$root/src/main/res")
packages=org.devio.rn.splashscreen
for file in "$out"/aars/*.aar; do
  aar="$out/aars/$(basename "$file" .aar)"
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  if [ -f "$aar/classes.jar" ]; then unzip -qo "$aar/classes.jar" -d "$out/classes"; fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  if [ -d "$aar/res" ] && [ -n "$package" ]; then
    res+=(-S "$aar/res")
    packages+=":$package"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
# The app's drawables stand in R$drawable.java: drop the nested class that would clash with it.
app_r="$out/generated-sources/r/com/garrolix/server/ctsimple/R.java"
awk '/public static final class drawable \{/{skip=1} skip&&/^    \}/{skip=0;next} !skip' "$app_r" > "$app_r.tmp"
mv "$app_r.tmp" "$app_r"
cat > "$out/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.garrolix.server.ctsimple
PROPS
