#!/usr/bin/env bash
# Android side of the Maven build (run by exec-maven-plugin in generate-sources):
# the AARs that Maven copies to target/aar-files, unpacked in target/aars, give their classes to the class path and their resources to
# Debian's aapt, which writes R for the app and every library package and the resource package
# that Robolectric loads (target/test-classes/com/android/tools/test_config.properties).
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
libres=$target/aar-res
gen=$target/generated-sources/r
mkdir -p "$libres" "$gen" "$target/classes" "$target/test-libs" "$target/test-classes/com/android/tools"

for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  if [ ! -d "$aars/$name" ] || [ "$file" -nt "$aars/$name" ]; then
    rm -rf "${aars:?}/$name" && mkdir -p "$aars/$name" && unzip -qo "$file" -d "$aars/$name"
  fi
done

sources=(-S "$root/src/main/res")
packages=()
for aar in "$aars"/*/; do
  name=$(basename "$aar")
  # the test monitor's classes go to the test class path only
  dest=$target/classes
  [ "$name" = monitor ] && dest=$target/test-libs
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  [ "$name" = monitor ] && continue
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
    # aapt (v1) reads aapt2-made library resources after three rewrites
    rm -rf "${libres:?}/$name"
    cp -r "$aar"res "$libres/$name"
    find "$libres/$name" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
    find "$libres/$name" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    sources+=(-S "$libres/$name")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)
  [ -n "$package" ] && packages+=("$package")
done

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${sources[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
EOF
