#!/usr/bin/env bash
# generate-sources step (exec-maven-plugin). Unzips every AAR of target/aar-files into
# target/aar/NAME, jetifies SmartRefreshLayout and ARouter (build/Jetify.java), extracts classes.jar
# (+libs/*.jar) into target/classes, patches AAR res for
# aapt v1, then ONE aapt run: R.java for the app package + every AAR package (non-empty R.txt) +
# build/r-packages.txt, all with the same ids, and target/resources.ap_ for Robolectric.
set -euo pipefail
BASE="$(cd "$(dirname "$0")/.." && pwd)"; TARGET="${1:-$BASE/target}"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
MANIFEST="$BASE/src/main/AndroidManifest.xml"; GEN="$TARGET/generated-sources/r"; OUT_APK="$TARGET/resources.ap_"
for t in aapt unzip; do command -v $t >/dev/null || { echo "$t missing: run build/ci-setup.sh" >&2; exit 1; }; done
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$TARGET/aar"; mkdir -p "$TARGET/aar" "$TARGET/classes"
for f in "$TARGET"/aar-files/*.aar; do
  d="$TARGET/aar/$(basename "$f" .aar)"; unzip -q -o "$f" -d "$d"
  case "$(basename "$f")" in  # published against the support library: jetify; ARouter also gets its route roots
    refresh-layout-kernel-*|arouter-api-*) java -cp "$TARGET/jetifier-lib/*" "$BASE/build/Jetify.java" jetify "$d/classes.jar" "$d/classes.jar" ;;
  esac
  case "$(basename "$f")" in
    arouter-api-*) java -cp "$TARGET/jetifier-lib/*" "$BASE/build/Jetify.java" arouter-register "$d/classes.jar" $(sed 's/#.*//' "$BASE/build/arouter-roots.txt") ;;
  esac
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$TARGET/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$TARGET/classes"; done
  # aapt2-era syntax that aapt v1 rejects: <id name=x/>, and format= on android: attrs in styleables
  [ ! -d "$d/res" ] || find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
done
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
res_args=(-S "$BASE/src/main/res"); pkgs=()
for d in $(ls -d "$TARGET"/aar/*/ | sort); do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ -s "$d/R.txt" ]; then pkgs+=("$p"); fi
done
[ ! -f "$BASE/build/r-packages.txt" ] || pkgs+=($(sed 's/#.*//' "$BASE/build/r-packages.txt"))
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$app_pkg" | sort -u | paste -sd: -)
# aapt v1 rejects @id/x before its @+id/x (material layouts do that): pre-declare every id
IDS="$TARGET/res-ids"; rm -rf "$IDS"; mkdir -p "$IDS/values"
{ echo '<resources>'
  for ((i = 1; i < ${#res_args[@]}; i += 2)); do grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "${res_args[$i]}" --include='*.xml' || true; done \
    | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/values/ids.xml"
res_args+=(-S "$IDS")
asset_args=(); [ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")
rm -rf "$GEN" "$OUT_APK"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${asset_args[@]}" --extra-packages "$extra" -J "$GEN" -F "$OUT_APK"
echo "aapt: R for $app_pkg + $(echo "$extra" | tr ':' '\n' | wc -l) packages, $(( ${#res_args[@]} / 2 )) res dirs -> $OUT_APK"
