#!/usr/bin/env bash
# Run by the Maven build (generate-sources): unpacks the AARs that maven-dependency-plugin copied
# to target/aar, builds the bundled databases from src/main/sql and links the resources with aapt
# into target/generated-sources/r and target/resources.ap_, which Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
aar=target/aar classes=target/classes tests=target/test-classes assets=target/assets
mkdir -p $classes $tests $assets/databases target/generated-sources/r
res=() packages=()
for f in $aar/*.aar; do
  d=${f%.aar}
  rm -rf "$d" && unzip -qo "$f" -d "$d"
  case $(basename "$d") in androidx.test*) out=$tests ;; *) out=$classes ;; esac
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $out; fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
# Both access layers' databases come from the one SQL file.
for db in tidak-diijinkan-copy-22 kamusarabindo10; do
  rm -f $assets/databases/$db.db
  sqlite3 $assets/databases/$db.db < src/main/sql/kamus.sql
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A $assets \
  -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
