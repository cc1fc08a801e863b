#!/usr/bin/env bash
# Android pre-build step, run by Maven (exec-maven-plugin, phase generate-sources).
#  1. unzips every AAR that maven-dependency-plugin:copy-dependencies put in target/aars/{main,test}
#  2. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (main) / target/test-classes (test)
#  3. makes the AARs' res/ digestible for Debian's aapt v1 and runs aapt once for the app + all
#     libraries: R.java for the app package and for every library package (same ids), and
#     target/resources.ap_ (binary resources + manifest) for Robolectric
#  4. writes com/android/tools/test_config.properties (how Robolectric finds that apk)
#  5. copies src/main/java to target/src-included, less the files and folders named in
#     excluded-sources.txt (kept out of the build until they compile)
set -euo pipefail
BASE=$1; T=$2; AAPT=${3:-aapt}; FW=${4:-/usr/share/android-framework-res/framework-res.apk}

rm -rf "$T/src-included"; mkdir -p "$T"; cp -r "$BASE/src/main/java" "$T/src-included"
if [ -f "$BASE/excluded-sources.txt" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/excluded-sources.txt" | while IFS= read -r p; do
    if [ -n "$p" ]; then rm -rf "$T/src-included/$p"; fi
  done
fi
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$T/generated-sources/aapt
rm -rf "$T/aar" "$T/aar-res" "$GEN"
mkdir -p "$T/aar" "$T/aar-res" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

res_args=(); pkgs=()
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for f in "$T/aars/$scope"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); d=$T/aar/$scope/$n
    mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
    done
    [ $scope = main ] || continue
    # an empty R.txt means the AAR has no resources (its res/ holds at most an empty values.xml)
    if [ -f "$d/R.txt" ] && [ ! -s "$d/R.txt" ]; then continue; fi
    [ -d "$d/res" ] && cp -r "$d/res" "$T/aar-res/$n" && res_args+=(-S "$T/aar-res/$n")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  done
done

rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

# aapt v1 vs. resources compiled for aapt2:
#  - '<id name="x"/>' (aapt2 shorthand) -> '<item type="id" name="x"/>'
#  - android:lStar (API 31) is unknown to framework-res.apk (API 29): drop it (androidx.core ColorStateListItem)
find "$T/aar-res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e '/<attr name="android:lStar"[[:space:]]*\/>/d'

extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$BASE/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$FW" -J "$GEN" --extra-packages "$extra" -F "$T/resources.ap_"

# androidx.core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar:
# alias it to the app-namespace lStar index so that field exists (android:lStar itself was dropped)
find "$GEN" -name R.java -print0 | xargs -0 sed -i -E \
  's#^( *)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#'

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
PROPS
echo "android-prep: $(ls "$T/aar/main" | wc -l) main AARs, $(ls "$T/aar/test" 2>/dev/null | wc -l) test AARs, R for ${#pkgs[@]} library packages"
