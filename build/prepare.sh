#!/usr/bin/env bash
# Build step run by Maven (generate-sources): the filtered source tree, the AARs' classes, aapt's R classes and
# resource package, and the file through which Robolectric finds that package.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target="$root/target"
framework=/usr/share/android-framework-res/framework-res.apk

# 1. The first commit's sources, less the files that do not compile yet (build/excluded.txt, one path a line).
rm -rf "$target/src-filtered"
mkdir -p "$target/src-filtered"
(cd "$root/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' \
  | grep -vxF -f <(grep -v '^#' "$root/build/excluded.txt" | sed '/^$/d') \
  | while IFS= read -r f; do mkdir -p "$target/src-filtered/$(dirname "$f")"; cp "$f" "$target/src-filtered/$f"; done)

# 2. Each AAR's classes onto the class path.
for f in "$target"/aar-files/*.aar; do
  mkdir -p "$target/aars"
  d="$target/aars/$(basename "$f" .aar)"
  [ -d "$d" ] && [ "$d" -nt "$f" ] || { rm -rf "$d"; unzip -qo "$f" -d "$d"; }
done
mkdir -p "$target/classes"
res_args=()
packages=()
for aar in "$target"/aars/*/; do
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
  if [ -d "$aar/res" ]; then
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done

# 3. R classes and the resource package.
mkdir -p "$target/generated-sources/r"
# com.facebook.stetho: the code reads two ids through that library's R class (stetho itself is not served).
packages+=(com.facebook.stetho)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

# 4. Robolectric's view of the app.
mkdir -p "$target/test-config/com/android/tools"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.briratro.mobile.work
PROPS
