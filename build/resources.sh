#!/usr/bin/env bash
# Puts the AARs' classes on the class path and runs aapt: R for each package and the compiled
# resources that Robolectric loads (shared/build-notes.md). Called by pom.xml at generate-sources.
set -euo pipefail
target=$1 framework=$2
base=$(dirname "$target")
aars=$target/aar gen=$target/generated-sources/aapt
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen"
res_args=() packages=(app.player app.player.plugin app.media.cast)
for aar in "$aars"/main/*.aar; do
  name=$(basename "$aar" .aar) dir=$aars/unpacked/$name
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 reads neither the <id> shorthand nor a format on a framework attribute: write both its way.
    # Its framework (API 29) lacks android:lStar: an attribute of the library's own keeps R's field name.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
for aar in "$aars"/test/*.aar; do
  name=$(basename "$aar" .aar)
  [ -f "$aars/main/$name.aar" ] && continue
  dir=$aars/unpacked/$name
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/test-classes"
done
extra=$(IFS=:; echo "${packages[*]}")
assets=() && [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" -I "$framework" \
  -F "$target/resources.ap_" --custom-package com.calletro --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.calletro
PROPS
