#!/usr/bin/env bash
# Unpacks the AARs Maven resolved, puts their classes on the class path and compiles all
# resources (app + the stand-ins' of stubs/res + AARs) with aapt 1 into target/resources.ap_ and R.java sources.
# Args: <basedir> <target dir>. Reads target/aar-main.txt and target/aar-all.txt written by
# maven-dependency-plugin:build-classpath (':'-separated AAR paths, dependency order).
set -euo pipefail
base=$1; target=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$target/aars" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
main=$(split "$target/aar-main.txt" || true)
all=$(split "$target/aar-all.txt" || true)
res_args=(); pkgs=()
unpack() { # $1 aar, $2 class output dir; echoes unpack dir
  local aar=$1 out=$2 v a d j rc
  v=$(basename "$(dirname "$aar")"); a=$(basename "$(dirname "$(dirname "$aar")")")
  d="$target/aars/$(printf %s "$aar" | md5sum | cut -c1-8)-$a-$v"
  if [ ! -f "$d/.done" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"; touch "$d/.done"; fi
  # classes.jar plus any jars an AAR bundles under libs/ (unzip -o: later AARs may overwrite)
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    rc=0; unzip -qo "$j" -d "$out" -x 'META-INF/*' >/dev/null 2>&1 || rc=$?
    # 11 = nothing left to extract (a jar holding only META-INF, e.g. support-v4 28's umbrella)
    [ "$rc" = 0 ] || [ "$rc" = 11 ] || { echo "aar-prepare: cannot unzip $j (unzip exit $rc)" >&2; exit 1; }
  done
  echo "$d"
}
while read -r aar; do
  [ -n "$aar" ] || continue
  d=$(unpack "$aar" "$target/classes")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [[ " ${pkgs[*]-} " == *" $p "* ]] || pkgs+=("$p")
  fi
done <<< "$main"
# test-only AARs (androidx.test:monitor ...): classes only, into test-classes
while read -r aar; do
  [ -n "$aar" ] || continue
  grep -qxF "$aar" <<< "$main" && continue
  unpack "$aar" "$target/test-classes" >/dev/null
done <<< "$all"
extra=(); [ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
stub_res=(); [ -d "$base/stubs/res" ] && stub_res=(-S "$base/stubs/res")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${stub_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -F "$target/resources.ap_" -J "$target/generated-sources/r" "${extra[@]}"
{
  echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$target/resources.ap_"
  [ -d "$base/src/main/assets" ] && echo "android_merged_assets=$base/src/main/assets"
} > "$target/test-classes/com/android/tools/test_config.properties"
echo "aar-prepare: $(wc -l <<< "$main") main AARs, ${#pkgs[@]} R packages, resources.ap_ $(stat -c %s "$target/resources.ap_") bytes"
