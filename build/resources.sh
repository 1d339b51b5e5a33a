#!/usr/bin/env bash
# Build step that Maven runs at generate-sources (pom.xml). It unpacks the AARs that the dependency
# plugin copied to target/aar, puts their classes into target/classes, links the app's resources and
# theirs with Debian's aapt into target/resources.ap_ and R classes, and writes the
# test_config.properties through which Robolectric finds the app's manifest, assets and resources.
set -euo pipefail
root=$PWD
target=$root/target
rm -rf "$target/aar-unpacked" "$target/generated-sources/r"
mkdir -p "$target/aar-unpacked" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res=(-S "$root/src/main/res")
packages=()
for aar in "$target"/aar/*.aar; do
  dir=$target/aar-unpacked/$(basename "$aar" .aar)
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then (cd "$target/classes" && jar xf "$jar"); fi
  done
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    # This aapt knows API 29: resources for API 30 and later, and the attribute lStar, are left out.
    rm -rf "$dir"/res/*-v[3-9][0-9]
    find "$dir/res" -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr name="android:lStar"\/>/d' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# These two R classes are committed in src/main/java.
rm "$target/generated-sources/r/com/belbetra/ed/R.java" "$target/generated-sources/r/androidx/fragment/R.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.belbetra.ed
EOF
