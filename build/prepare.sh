#!/usr/bin/env bash
# Makes what Maven can't: the AARs' classes as one jar (target/android-libs.jar), R.java for the
# app and each library (target/generated-sources/r), the resource table (target/resources.ap_)
# and Robolectric's test_config.properties (target/test-config). Needs Debian's aapt and
# android-framework-res.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
out=$top/target
framework=/usr/share/android-framework-res/framework-res.apk

if [ ! -f "$out/android-libs.jar" ] || [ pom.xml -nt "$out/android-libs.jar" ]; then
  rm -rf "$out/aar" "$out/aar-classes" "$out/aar-res"
  mvn -q -B -Dprepare dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory="$out/aar"
  mkdir -p "$out/aar-classes" "$out/aar-res"
  : > "$out/aar-packages"
  for aar in "$out"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$out/aar/$name
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/aar-classes"
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/aar-classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # Debian's aapt is older than these libraries: three textual fixups let it read them.
      cp -r "$dir/res" "$out/aar-res/$name"
      find "$out/aar-res/$name" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#"@id/#"@+id/#g' {} +
    fi
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1 >> "$out/aar-packages"
  done
  rm -rf "$out/aar-classes/META-INF"
  (cd "$out/aar-classes" && jar cf "$out/android-libs.jar" .)
fi

rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r" "$out/test-config/com/android/tools"
res_args=(-S src/main/res)
for res in "$out"/aar-res/*; do res_args+=(-S "$res"); done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets -I "$framework" \
  --extra-packages "$(sort -u "$out/aar-packages" | paste -sd: -)" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"

cat > "$out/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=memory.games.kids.brain.teaser
EOF
