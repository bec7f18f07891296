#!/usr/bin/env bash
# Android steps of the Maven build (generate-sources): unpacks the AARs that target/aars.txt lists (classes into target/classes, res and assets collected), runs Debian's aapt over
# src/main/res with the AARs' res, writes R for the app and for every library package, and Robolectric's
# test_config.properties. aapt1 (API 29) rejects some newer AAR resources: those are patched in the unpacked copies.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aars" "$T/res" "$T/assets" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/res" "$T/assets" "$T/generated-sources/r"

# 1. AARs, in classpath order: the first one wins
res_dirs=()
packages=(com.talmetec.libraries)
n=0
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  n=$((n + 1))
  dir="$T/aars/$(printf %03d $n)-$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qn "$jar" -d "$T/classes"; fi
  done
  [ -d "$dir/assets" ] && cp -rn "$dir/assets/." "$T/assets/"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ]; then
    rm -rf "$dir"/res/*-v3[0-9]*
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      -e '/<attr name="android:lStar"/d' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' -exec sed -i -E -e 's# android:lStar="[^"]*"##g' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    res_dirs+=(-S "$dir/res")
  fi
done

# 2. the app's resources: aapt1 has no navigation type, so graphs go to xml/
cp -r src/main/res "$T/res/app"
if [ -d "$T/res/app/navigation" ]; then
  mkdir -p "$T/res/app/xml"
  find "$T/res/app/navigation" -name '*.xml' -exec mv -t "$T/res/app/xml/" {} +
  rm -r "$T/res/app/navigation"
fi
find "$T/res/app" -name '*.xml' -exec sed -i -e 's#@navigation/#@xml/#g' {} +
find "$T/res/app" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"

aapt package -f -m --auto-add-overlay --min-sdk-version 21 -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -A "$T/assets" -J "$T/generated-sources/r" -F "$T/resources.ap_" -S "$T/res/app" "${res_dirs[@]}"

# 3. R: the app's with open nested classes; every library package gets an R whose classes extend it
R="$T/generated-sources/r/com/talmetec/driver/R.java"
sed -i -e 's/public static final class/public static class/' "$R"
grep -q 'ColorStateListItem_lStar' "$R" &&
  sed -i -e 's/^\(\s*\)public static final int ColorStateListItem_lStar *= *\([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' "$R"
if grep -q 'class xml ' "$R"; then
  graphs=$(sed -n '/class xml /,/}/s/.*public static final int \(nav_[a-z_]*\)=.*/        public static final int \1 = xml.\1;/p' "$R")
  sed -i '$d' "$R" && printf '    public static class navigation {\n%s\n    }\n}\n' "$graphs" >> "$R"
fi
types=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$R")
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ -z "$pkg" ] || [ "$pkg" = com.talmetec.driver ] && continue
  out="$T/generated-sources/r/${pkg//.//}"
  mkdir -p "$out"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for t in $types; do echo "    public static final class $t extends com.talmetec.driver.R.$t {}"; done
    echo "}"
  } > "$out/R.java"
done

# 4. Robolectric reads the manifest, assets and resources from here
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.talmetec.driver
EOF
